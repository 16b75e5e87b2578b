import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.List;
import java.awt.TextField;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives OzMachine in a frame as OzMachineViewer starts it, pressing its buttons and answering
 * its dialogs as a user would.
 */
class Gui {

    static OzMachine start() throws Exception {
        OzMachine machine = new OzMachine();
        machine.setStub(new OzMachineViewer());
        Frame frame = new Frame("OzMachine");
        frame.add(machine);
        frame.setSize(1020, 760);
        machine.init();
        machine.start();
        frame.setVisible(true);
        idle();
        return machine;
    }

    static void closeAll() {
        for (Window window : Window.getWindows()) window.dispose();
    }

    /** Waits until the event queue has run what was posted before. */
    static void idle() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses a button; one that opens a modal dialog returns once the dialog shows. */
    static void press(Container container, String text) throws Exception {
        AbstractButton button = find(container, AbstractButton.class, text);
        SwingUtilities.invokeLater(button::doClick);
        idle();
    }

    static Dialog dialog(String title) throws Exception {
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows())
                if (window instanceof Dialog && window.isShowing() && title.equals(((Dialog) window).getTitle()))
                    return (Dialog) window;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** Presses Read LAS and answers the file name dialog; returns the log chooser that opens. */
    static Dialog chooser(OzMachine machine, Path file) throws Exception {
        press(machine, "Read LAS");
        Dialog input = dialog("LAS Input");
        SwingUtilities.invokeAndWait(() -> find(input, TextField.class, null).setText(file.toString()));
        press(input, "OK");
        return dialog("Select Logs");
    }

    /** Opens the chooser on the file, then gives each role its list entry (0 for none). */
    static void readLas(OzMachine machine, Path file, int[] roles, boolean ok) throws Exception {
        Dialog chooser = chooser(machine, file);
        String[] roleButtons = {"GR >>", "Caliper >>", "NPhi >>", "DPhi >>", "Pe >>",
                "Picked Lithology >>", "True Lithology >>"};
        for (int i = 0; i < roles.length; i++) {
            final int entry = roles[i];
            SwingUtilities.invokeAndWait(() -> find(chooser, List.class, null).select(entry));
            press(chooser, roleButtons[i]);
        }
        press(chooser, ok ? "OK" : "Cancel");
        idle();
    }

    /** A LAS file of 20 ft at 0.5 ft: GR, CALI, NPHI and DPHI as fractions, PE, PICK and TRUE. */
    static Path lasFile(Path dir, int[] pick, int[] truth) throws Exception {
        StringBuilder las = new StringBuilder("~Version\nVERS. 2.0 : LAS 2.0\nWRAP. NO : one line per depth\n"
                + "~Well\nSTRT.FT 3000.0 : start\nSTOP.FT 3020.0 : stop\nSTEP.FT 0.5 : step\n"
                + "~Curve\nDEPT.FT : depth\nGR.GAPI : gamma ray\nCALI.IN : caliper\nNPHI.V/V : neutron\n"
                + "DPHI.V/V : density porosity\nPE.B/E : pe\nPICK. : picked\nTRUE. : true\n# comment\n~A\n");
        for (int row = 0; row <= 40; row++)
            las.append(3000 + 0.5 * row).append(' ').append(50 + row).append(" 8.5 0.20 0.10 3.0 ")
                    .append(pick[Math.min(row / 4, 9)]).append(' ').append(truth[Math.min(row / 4, 9)]).append('\n');
        Path file = dir.resolve("test.las");
        Files.writeString(file, las);
        return file;
    }

    static Object field(Object object, String name) throws Exception {
        Field field = OzMachine.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** The log display as it paints itself. */
    static BufferedImage paint(OzMachine machine) throws Exception {
        BufferedImage image = new BufferedImage(600, 700, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 600, 700);
        SwingUtilities.invokeAndWait(() -> machine.dsp.paint(g));
        return image;
    }

    /** Whether a pixel of the colour lies in x0..x1, y0..y1. */
    static boolean has(BufferedImage image, Color color, int x0, int x1, int y0, int y1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                if (image.getRGB(x, y) == color.getRGB()) return true;
        return false;
    }

    /** Whether the lithology check's mark of the colour stands beside the zone. */
    static boolean mark(BufferedImage image, Color color, int zone) {
        return has(image, color, 180, 185, 83 + 10 * zone, 88 + 10 * zone);
    }
}
