/*
 * Picks lithologies by pressing a lithology button and then clicking the display, and checks both
 * the codes stored in usrLith and the colour painted into the picked zone.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PickLithologyTest {

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    static void click(OzMachine machine, int x, int y) throws Exception {
        // Sends the click straight to the display on the event thread, as a real click would
        // arrive.
        SwingUtilities.invokeAndWait(() -> machine.dsp.dispatchEvent(new MouseEvent(machine.dsp,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false)));
    }

    @Test
    void clickedZoneTakesChosenLithology() throws Exception {
        OzMachine machine = Gui.start();
        Gui.press(machine, "Shale");
        // Zones are 10 pixels tall from about y 80, so y 115 lands in zone 3 and y 155 in zone 7.
        click(machine, 220, 115);                 // zone 3
        Gui.press(machine, "Sandstone");
        click(machine, 189, 155);                 // zone 7
        // x 100 and 255 fall outside the column, so zone 5 at y 135 keeps no pick.
        click(machine, 100, 135);                 // outside the column
        click(machine, 255, 135);

        int[] expected = new int[50];
        expected[3] = 11;
        expected[7] = 12;
        for (int i = 0; i < 50; i++) assertEquals(expected[i], machine.usrLith[i], "zone " + i);

        // the zone fills with the colour of the chosen button's picture
        BufferedImage icon = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ((ImageIcon) machine.lithButtons[12].getIcon()).paintIcon(null, icon.getGraphics(), 0, 0);
        int pixel = 0;
        // Polls up to 100 times, 20 ms apart, because the zone may not show the picture's colour
        // on the first paint.
        for (int tries = 0; tries < 100 && pixel != icon.getRGB(20, 10); tries++) {
            Thread.sleep(20);
            pixel = Gui.paint(machine).getRGB(192, 155);
        }
        assertEquals(icon.getRGB(20, 10), pixel);
    }
}
