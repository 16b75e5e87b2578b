/*
 * Reads a generated LAS file through the Read LAS dialogs and checks what is loaded and what the
 * lithology check marks. It also checks that each way of backing out keeps the current well. The
 * shared PICK and TRUTH give one lithology code per 2 ft zone, and Gui.lasFile repeats each code
 * over four 0.5 ft rows.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.SwingUtilities;

class ReadLasTest {

    static final int[] PICK = {11, 12, 8, 8, 0, 13, 14, 1, 2, 11};
    /**
     * Zone 3's truth of 99 is no known code and is expected to load as 0. Zones 1 and 9 differ
     * from PICK, and zone 4 has no pick.
     */
    static final int[] TRUTH = {11, 13, 8, 99, 5, 13, 14, 1, 2, 12};
    /**
     * Entries 1 to 7 go to GR, Caliper, NPhi, DPhi, Pe, Picked and True in turn; an entry of 0
     * would leave that role empty.
     */
    static final int[] ALL_ROLES = {1, 2, 3, 4, 5, 6, 7};

    @TempDir
    Path dir;

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void readLasPlotsFileCurvesAndChecksPicks() throws Exception {
        OzMachine machine = Gui.start();
        Gui.readLas(machine, Gui.lasFile(dir, PICK, TRUTH), ALL_ROLES, true);

        // 20 ft at 2 ft per zone gives 10 zones, while LogMat keeps all 41 samples from 3000 to
        // 3020 ft.
        assertEquals(10, machine.nzones);
        double[][] logMat = (double[][]) Gui.field(machine, "LogMat");
        assertEquals(41, logMat[0].length);
        for (int j = 0; j < 41; j++) {
            assertEquals(50.0 + j, logMat[0][j], 1e-9);
            assertEquals(8.5, logMat[1][j], 1e-9);
            assertEquals(20.0, logMat[2][j], 1e-9);   // fractions read as percent
            assertEquals(10.0, logMat[3][j], 1e-9);
            assertEquals(3.0, logMat[4][j], 1e-9);
        }
        assertArrayEquals(PICK, machine.usrLith);
        assertArrayEquals(new int[] {11, 13, 8, 0, 5, 13, 14, 1, 2, 12}, machine.truLith);
        assertTrue(machine.ctp.chkCheckLith.isEnabled());

        Gui.press(machine, "Check lithology");
        BufferedImage image = Gui.paint(machine);
        assertTrue(Gui.mark(image, Color.red, 1));          // 12 picked, 13 true
        assertTrue(Gui.mark(image, Color.red, 9));
        assertFalse(Gui.mark(image, Color.red, 0));
        assertTrue(Gui.mark(image, Color.lightGray, 3));    // no true lithology to compare
        assertFalse(Gui.mark(image, Color.red, 4));         // not picked
    }

    @Test
    void cancelledChooserLeavesWellUnchanged() throws Exception {
        OzMachine machine = Gui.start();
        Object logMat = Gui.field(machine, "LogMat");
        BufferedImage before = Gui.paint(machine);

        Gui.readLas(machine, Gui.lasFile(dir, PICK, TRUTH), ALL_ROLES, false);

        // Cancelling the chooser must keep the same LogMat object and leave the display identical
        // pixel for pixel.
        assertSame(logMat, Gui.field(machine, "LogMat"));
        assertEquals(50, machine.nzones);
        BufferedImage after = Gui.paint(machine);
        for (int x = 0; x < 600; x++)
            for (int y = 0; y < 700; y++)
                assertEquals(before.getRGB(x, y), after.getRGB(x, y));
    }

    @Test
    void cancelledFileNameOpensNoChooser() throws Exception {
        OzMachine machine = Gui.start();
        Object logMat = Gui.field(machine, "LogMat");

        Gui.press(machine, "Read LAS");
        Gui.press(Gui.dialog("LAS Input"), "Cancel");
        // Cancelling the file name prompt must not open the Select Logs chooser.
        Gui.idle();

        for (Window window : Window.getWindows())
            assertFalse(window instanceof Dialog && window.isShowing() && "Select Logs".equals(((Dialog) window).getTitle()));
        assertSame(logMat, Gui.field(machine, "LogMat"));
    }

    @Test
    void closedChooserAfterAnEarlierLoadLeavesWellUnchanged() throws Exception {
        OzMachine machine = Gui.start();
        Path file = Gui.lasFile(dir, PICK, TRUTH);
        Gui.readLas(machine, file, ALL_ROLES, true);
        Object logMat = Gui.field(machine, "LogMat");

        Dialog chooser = Gui.chooser(machine, file);
        // Closes the chooser with the window's close box rather than a button, and the curves and
        // picks from the first load must survive it.
        SwingUtilities.invokeAndWait(() -> chooser.dispatchEvent(new WindowEvent(chooser, WindowEvent.WINDOW_CLOSING)));
        Gui.idle();

        assertSame(logMat, Gui.field(machine, "LogMat"));
        assertArrayEquals(PICK, machine.usrLith);
    }
}
