/*
 * Drives the control buttons through Gui on a freshly started machine and checks their effect on
 * the pick, truth and generated arrays and on the lithology check's marks. Gui.start builds a
 * 50-zone synthetic well, and closeAll after each test disposes every window, so the next test
 * opens its own frame and dialogs.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControlPanelTest {

    @AfterEach
    void close() {
        Gui.closeAll();
    }

    @Test
    void checkLithologyMarksWrongPicksOnly() throws Exception {
        OzMachine machine = Gui.start();
        machine.usrLith[0] = machine.truLith[0];
        // t % 14 + 1 never equals t for any t, so zone 1 is always a wrong pick: a truth of 13
        // becomes 14, and 14 becomes 1.
        machine.usrLith[1] = machine.truLith[1] % 14 + 1;

        Gui.press(machine, "Check lithology");
        assertTrue(Gui.mark(Gui.paint(machine), Color.red, 1));
        assertFalse(Gui.mark(Gui.paint(machine), Color.red, 0));

        // A second press is expected to take the marks away, so the button toggles the check on
        // and off.
        Gui.press(machine, "Check lithology");
        assertFalse(Gui.mark(Gui.paint(machine), Color.red, 1));
    }

    @Test
    void newWithLithologyRegeneratesOnYesOnly() throws Exception {
        OzMachine machine = Gui.start();
        // A non-zero pick makes the reset visible, since after Yes it must read 0.
        machine.usrLith[0] = 5;
        int[] genLith = machine.genLith.clone();
        int[] usrLith = machine.usrLith.clone();
        Object logMat = Gui.field(machine, "LogMat");

        Gui.press(machine, "New (with lithology)");
        // Answering No must keep the same arrays and the very same LogMat object, not a
        // regenerated copy.
        Gui.press(Gui.dialog("Reset arrays"), "No");
        assertArrayEquals(genLith, machine.genLith);
        assertArrayEquals(usrLith, machine.usrLith);
        assertSame(logMat, Gui.field(machine, "LogMat"));

        Gui.press(machine, "New (with lithology)");
        Gui.press(Gui.dialog("Reset arrays"), "Yes");
        assertNotSame(logMat, Gui.field(machine, "LogMat"));
        for (int i = 0; i < 50; i++) {
            assertEquals(0, machine.usrLith[i]);
            assertEquals(machine.lithIndexMap[machine.genLith[i]], machine.truLith[i]);
        }
    }

    @Test
    void newWithoutLithologyAfterLasLeavesNoTruth(@TempDir Path dir) throws Exception {
        OzMachine machine = Gui.start();
        // The 20 ft file at 2 ft per zone gives 10 zones, so the reset back to 50 zones can be
        // seen.
        Gui.readLas(machine, Gui.lasFile(dir, ReadLasTest.PICK, ReadLasTest.TRUTH), ReadLasTest.ALL_ROLES, true);
        assertEquals(10, machine.nzones);

        Gui.press(machine, "New (without lithology)");
        Gui.press(Gui.dialog("Reset arrays"), "Yes");

        assertEquals(50, machine.nzones);
        assertEquals(50, machine.genLith.length);
        assertArrayEquals(new int[50], machine.usrLith);
        assertArrayEquals(new int[50], machine.truLith);
        // 200 samples make four for each of the 50 zones.
        assertEquals(200, ((double[][]) Gui.field(machine, "LogMat"))[0].length);
    }

    @Test
    void showTruthFillsEveryPick() throws Exception {
        OzMachine machine = Gui.start();
        Gui.press(machine, "Show truth");
        for (int i = 0; i < 50; i++) {
            assertEquals(machine.lithIndexMap[machine.genLith[i]], machine.truLith[i]);
            assertEquals(machine.truLith[i], machine.usrLith[i]);
        }
    }
}
