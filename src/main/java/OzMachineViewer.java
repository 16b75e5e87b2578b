import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Stands in for the applet host (a browser's Java plug-in or appletviewer), which can't be had
 * here: it starts OzMachine in a frame and answers its stub and context. The document base and
 * code base are the folder that OzMachine's class was loaded from, so the lithology images and
 * a typed LAS file name are found there.
 */

public class OzMachineViewer implements AppletStub, AppletContext {

    public static void main(String[] args) {
        OzMachine machine = new OzMachine();
        machine.setStub(new OzMachineViewer());

        Frame frame = new Frame("OzMachine");
        frame.add(machine);
        frame.setSize(1020, 760);   // control row, 600 pixel log display and the button panel
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        machine.init();
        machine.start();
        frame.setVisible(true);
    }

/* AppletStub */

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return OzMachine.class.getProtectionDomain().getCodeSource().getLocation();
    }

    public URL getCodeBase() {
        return getDocumentBase();
    }

    public String getParameter(String name) {
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

/* AppletContext */

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return null;
    }

    public void showDocument(URL url) {
    }

    public void showDocument(URL url, String target) {
    }

    public void showStatus(String status) {
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return null;
    }
}
