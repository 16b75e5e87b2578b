/*
 * Starts the machine and checks the synthetic well it shows before any user input: 50 zones, four
 * log curves with no caliper, truth derived from the generated states, no picks, and each curve
 * painted in its own track.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OzMachineTest {

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void startShowsSyntheticWell() throws Exception {
        OzMachine machine = Gui.start();

        assertEquals(50, machine.nzones);
        double[][] logMat = (double[][]) Gui.field(machine, "LogMat");
        for (int i : new int[] {0, 2, 3, 4}) assertEquals(200, logMat[i].length);
        // Row 1 is the caliper slot, which the synthetic well leaves empty.
        assertNull(logMat[1]);
        for (int i = 0; i < 50; i++) {
            assertEquals(machine.lithIndexMap[machine.genLith[i]], machine.truLith[i]);
            assertEquals(0, machine.usrLith[i]);
        }

        // each curve's line colour in its own track, below the headers
        BufferedImage image = Gui.paint(machine);
        // The x ranges take track 1 as 30 to 180, so with screenPlotter's 150 and 75 pixel widths
        // the depth track spans 180 to 255 and track 2 starts at 255.
        assertTrue(Gui.has(image, Color.darkGray, 30, 179, 81, 580));        // gamma ray, track 1
        assertTrue(Gui.has(image, Color.darkGray, 256, 580, 81, 580));       // neutron, track 2
        assertTrue(Gui.has(image, new Color(0, 180, 0), 256, 580, 81, 580)); // density porosity, track 2
        assertTrue(Gui.has(image, Color.red, 256, 417, 81, 580));            // Pe, left half of track 2
        assertFalse(Gui.has(image, Color.red, 419, 580, 81, 580));
        assertFalse(Gui.has(image, Color.darkGray, 181, 254, 81, 580));      // nothing in the depth track
    }
}
