/*
 * Runs an applet exercise in which the user picks a lithology for each 2 ft zone of a well by
 * clicking beside its log display, and can compare those picks with a true lithology. init builds
 * a well from a Markov-chain sequence of zones and the logs simulated from it. ReadLAS can later
 * replace the logs and lithologies with curves from a LAS file chosen through two modal dialogs.
 * The panels share the instance fields: LogMat and the depth range feed DisplayPanel.paint,
 * LithButtonPanel sets curLith, and DisplayPanel clicks write it into usrLith. truLith and
 * blnCheckLith drive the mismatch markers, and the click handler and the painter share one
 * geometry where zone i starts at y = 80 + 10*i and is 10 pixels tall.
 */
import dataIO.lasFileReader;
import dataIO.lasHeaderInfo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import petroPlots.screenPlotter;

public class OzMachine extends Applet {

    /**
     * Number of display log slots; index i of each static table below belongs to the log named
     * LogNames[i], and LogMat rows use the same indexing (0 gamma ray, 1 caliper, 2 neutron, 3
     * density, 4 Pe).
     */
    private static int nLogs = 5;
    private static String DepthName = "Depth (ft)";
    private static String[] LogNames = {"Gamma Ray (API)",
            "Caliper (inches)",
            "Neutron Porosity (ls eq. units)",
            "Density Porosity (ls eq. units)",
            "Pe (barns/e)"};
    private static Color[] LogColors = {Color.darkGray,
            new Color(0, 180, 0),
            Color.darkGray,
            new Color(0, 180, 0),
            Color.red};
    private static Color[] FillColors = {new Color(100, 100, 100, 100),    // slight transparency
            new Color(0, 180, 0, 100),
            new Color(100, 100, 100, 100),
            new Color(0, 180, 0, 100),
            new Color(200, 0, 0, 100)};
    /**
     * Parallel per-log plot settings copied by index in paint: the first two logs go to track 1
     * and the rest to track 2, Pe alone has a right fraction of 0.5, the two porosity logs run
     * from 30 to -10 while the others ascend, and every digit count is 0.
     */
    private static int[] Track = {1, 1, 2, 2, 2};
    private static double[] TrackFracLeft = {0, 0, 0, 0, 0};
    private static double[] TrackFracRight = {1, 1, 1, 1, 0.5};
    private static double[] LogValsLeft = {0, 6, 30, 30, 0};
    private static double[] LogValsRight = {150, 16, -10, -10, 10};
    private static int[] nDigits = {0, 0, 0, 0, 0};

/* Instance variables */

    private int nData;
    /**
     * Depth range shown, with Depth0 the smaller end; the display height is derived from their
     * difference.
     */
    private double Depth0;
    private double DepthN;
    /**
     * One row per display slot, each of length nData; a null row means that log is absent and
     * paint skips it.
     */
    private double[][] LogMat;
    /**
     * Set by LogChooserDialog: goAhead is true only after OK, and blnFracPhi is true when
     * porosities were declared fractional, so ReadLAS scales them by 100.
     */
    private boolean goAhead;
    private boolean blnFracPhi;
    /**
     * Holds a list position from LogChooserDialog for each slot, where 0 means not chosen and p
     * names file curve p - 1; slots 0 to 4 are display logs, 5 the picked lithology and 6 the true
     * lithology, hence nLogs + 2 entries.
     */
    private int[] logInd = new int[nLogs + 2];

/* Display variables */

    private Color reallyLightGray = new Color(220, 220, 220);

/* Lithology variables */

    int nzones = 50;
    /**
     * Simulation state for generated wells: genLith holds the generator state of each zone and ls
     * the logs simulated from that sequence.
     */
    Lithology lith;
    int nlith;
    int[] genLith;
    LogSuite ls;

/* Lithology button variables */

    JRadioButton[] lithButtons = new JRadioButton[15];
    /**
     * Grouping the radio buttons allows at most one to be selected at a time, which
     * LithButtonPanel.itemStateChanged relies on when it scans for the selected one.
     */
    ButtonGroup lithButtonGroup = new ButtonGroup();

    /**
     * The three lithology arrays are indexed by codes 0 to 14, the same codes stored in usrLith
     * and truLith and used as button indexes; paint draws nothing for code 0.
     */
    String[] lithNames = {"Unknown",
            "Halite", "Gypsum", "Anyhydrite", "Dolomite", "Dolomitic ls",
            "Cherty dol ls", "Cherty dol", "Limestone", "Cherty ls",
            "Chert", "Shale", "Sandstone", "Ironstone", "Coal"};

    String[] lithImageFiles = {"unk.gif",
            "hlt.gif", "gyp.gif", "anh.gif", "dol.gif", "dls.gif",
            "cdl.gif", "chd.gif", "lst.gif", "chl.gif", "cht.gif",
            "xsh.gif", "sst.gif", "irs.gif", "col.gif"};

    String[] lithButtonImageFiles = {"unkbtn.gif",
            "hltbtn.gif", "gypbtn.gif", "anhbtn.gif", "dolbtn.gif", "dlsbtn.gif",
            "cdlbtn.gif", "chdbtn.gif", "lstbtn.gif", "chlbtn.gif", "chtbtn.gif",
            "xshbtn.gif", "sstbtn.gif", "irsbtn.gif", "colbtn.gif"};

    /**
     * Zone fill images, loaded in init in the same order as lithImageFiles.
     */
    Image[] lithImages = new Image[15];

    /**
     * Translates a generator state 0 to 18 into a lithology code 0 to 14; several states share
     * code 11. For example, state 2 becomes 11 and state 6 becomes 4.
     */
    int[] lithIndexMap = {0, 1, 11, 2, 3, 11, 4, 7, 5, 11, 6, 10, 9, 8, 11, 12, 13, 11, 14};

/* Display variables */

    boolean blnCheckLith = false;
    /**
     * Set by LASInputDialog to the typed name on OK and to null on Cancel; ReadLAS reads it after
     * the modal dialog returns.
     */
    String LASFileName;

/* Objects */

    DisplayPanel dsp;
    ControlPanel ctp;

/* Other variables */

    int curLith = 0;
    /**
     * Per-zone user picks and true codes, each nzones long; nzones is 50 for generated wells and
     * is recomputed from the depth range by ReadLAS. Because paint draws only codes above 0,
     * applying curLith 0 erases a pick.
     */
    int[] usrLith;
    int[] truLith;

    /**
     * Builds the first well before any panel because the DisplayPanel constructor reads Depth0 and
     * DepthN and paint reads LogMat. It then places the controls at the top, the scrollable log
     * display in the centre and the lithology buttons at the right, framed by fixed-size spacers.
     */
    public void init() {

        setBackground(Color.white);
        setLayout(new BorderLayout());

        lith = new Lithology();
        nlith = lith.getNlith();
        genLith = new int[nzones];
        // GenerateSequence needs genLith already sized to nzones.
        GenerateSequence();

        usrLith = new int[nzones];
        truLith = new int[nzones];

        for (int i = 0; i < nzones; i++) {
            usrLith[i] = 0;
            // A generated well starts with no picks, and its true lithology is translated from
            // generator states to button codes.
            truLith[i] = lithIndexMap[genLith[i]];
        }

        for (int i = 0; i < 15; i++) {
            // Applet.getImage returns at once and the images load when first drawn; paint passes
            // the panel as observer so it repaints as they arrive.
            lithImages[i] = getImage(getDocumentBase(), lithImageFiles[i]);
        }

        ctp = new ControlPanel(this);
        add(ctp, "North");

        // need a scrollpane that contains the display panel
        // which is of a fixed size (600x2000)

        dsp = new DisplayPanel(this);

        // The display panel is far taller than the applet, so it sits in a scroll pane that shows
        // scroll bars only when needed.
        ScrollPane pane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        pane.setBackground(Color.white);
        pane.add(dsp);
        add(pane, "Center");

        Panel sidePanel = new Panel();
        sidePanel.setLayout(new BorderLayout());
        // Spacers 180 pixels wide above and below and 10 wide at the sides hold the button grid in
        // place within the east region.
        sidePanel.add(new DummyPanel(this, 180, 90), "North");
        sidePanel.add(new DummyPanel(this, 180, 130), "South");
        sidePanel.add(new DummyPanel(this, 10, 200), "West");
        sidePanel.add(new DummyPanel(this, 10, 200), "East");
        sidePanel.add(new LithButtonPanel(this), "Center");

        add(sidePanel, "East");

    }

    /**
     * Fills genLith zone by zone from a new Markov chain, simulates the log suite from that
     * sequence, and takes its curves as the display logs with no caliper row. Callers must size
     * nzones and genLith first, and truLith is left untouched. The range always spans 100 ft,
     * matching the 50 zones both callers set up.
     */
    final void GenerateSequence() {

        MarkovChain chain = new MarkovChain();

        for (int i = 0; (i < nzones); i++) genLith[i] = chain.nextState();

        ls = new LogSuite(lith, genLith, 4, 10.0);

/* Now put the simulated logs into the LogMat matrix (instance variable) */

        nData = ls.nmsmts;
        // The rows allocated here are replaced by references to the LogSuite arrays; the null
        // caliper row keeps that log off the plot.
        LogMat = new double[nLogs][nData];
        LogMat[0] = ls.Gamma;
        LogMat[1] = null;
        LogMat[2] = ls.Nphi;
        LogMat[3] = ls.Dphi;
        LogMat[4] = ls.Pef;

        // 325 * nextDouble() lies in [0, 325), so the cast gives 0 to 324 and Depth0 is a multiple
        // of 10 from 1950 to 5190; for example, a draw of 0.5 gives 1950 + 1620 = 3570.
        Depth0 = 1950 + 10 * (int) (325 * new Random().nextDouble());
        DepthN = Depth0 + 100.0;

    }   // GenerateSequence

/* Inner class DummyPanel */

    private static class DummyPanel extends Panel {

        /**
         * Reports one fixed size as both preferred and minimum, so the layout keeps it as blank
         * spacing of exactly that size.
         */
        private int width;
        private int height;
        private final OzMachine owner;

        public DummyPanel(OzMachine machine, int width, int height) {
            this.owner = machine;
            this.width = width;
            this.height = height;
        }

        public Dimension getPreferredSize() {

            return new Dimension(width, height);

        }

        public Dimension getMinimumSize() {

            return new Dimension(width, height);

        }
    }

/* Control panel */

    static class ControlPanel extends Panel {       // top panel to display control buttons

        /**
         * ReadLAS enables this only when a true lithology log was read in, and deselects it on
         * each read.
         */
        protected JCheckBox chkCheckLith;
        final OzMachine machine;

        /**
         * Lays out the action buttons and the check box in one centred row; every handler acts on
         * the owning applet.
         */
        public ControlPanel(OzMachine machine) {  // Constructor

            this.machine = machine;

            this.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 10));
            this.setBackground(Color.white);

            JButton newNoLithButton = new JButton("New (without lithology)");
            newNoLithButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Only Yes acts; No, Cancel and closing the dialog leave the well as it is.
                    switch (JOptionPane.showConfirmDialog(null, "Reset arrays to zero", "Reset arrays", JOptionPane.YES_NO_CANCEL_OPTION)) {
                        case JOptionPane.YES_OPTION:
                            // A new 50-zone well with no true lithology: the new arrays leave
                            // user values and truLith all zero.
                            machine.nzones = 50;
                            // nzones is reset before these arrays are rebuilt because a prior
                            // ReadLAS may have changed it; GenerateSequence then refills genLith
                            // and replaces the logs and depths.
                            machine.genLith = new int[machine.nzones];
                            machine.usrLith = new int[machine.nzones];
                            machine.truLith = new int[machine.nzones];
                            machine.GenerateSequence();
                            // paint recomputes the display's bottom edge from the new depths.
                            machine.dsp.repaint();
                    }
                }
            });
            this.add(newNoLithButton);

            JButton newLithButton = new JButton("New (with lithology)");
            newLithButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    switch (JOptionPane.showConfirmDialog(null, "Reset arrays to zero", "Reset arrays", JOptionPane.YES_NO_CANCEL_OPTION)) {
                        case JOptionPane.YES_OPTION:
                            // Runs ClearUserListener built on this panel with the original event,
                            // only after Yes.
                            new ClearUserListener(ControlPanel.this).actionPerformed(e);
                    }
                }
            });
            this.add(newLithButton);

            chkCheckLith = new JCheckBox("Check lithology");
            chkCheckLith.setBackground(Color.white);
            chkCheckLith.addItemListener(new CheckLithListener(this));
            this.add(chkCheckLith);

            JButton showTruthButton = new JButton("Show truth");
            showTruthButton.addActionListener(new ShowTruthListener(this));
            this.add(showTruthButton);

            JButton readLASButton = new JButton("Read LAS");
            readLASButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    machine.ReadLAS();
                }
            });
            this.add(readLASButton);

            JButton saveLASButton = new JButton("Save LAS");
            saveLASButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    machine.SaveLAS();
                }
            });
            this.add(saveLASButton);
        }
    }   // control panel

    /**
     * Asks for a file name, then passes it with the document base to the LAS reader for headers
     * and data. It lets the user assign file curves to display slots and lithology columns. On OK
     * it replaces the depth range, LogMat, nzones, usrLith and truLith; if either dialog is
     * cancelled, the displayed well is unchanged.
     */
    private void ReadLAS() {

        Dialog fileDlg = new LASInputDialog(this, null);
        // Modal; LASFileName is set by the dialog before this returns. Cancel sets it to null
        // and nothing is read.
        fileDlg.show();
        if (LASFileName == null) return;

        lasFileReader lasReader = new lasFileReader(getDocumentBase(), LASFileName);
        lasHeaderInfo lasHeader = lasReader.readHeaders();

        // This local count of file curves shadows the static slot count, which is why the slot
        // loops below name OzMachine.nLogs.
        int nLogs = lasHeader.nLogs;

        // Sample count from the header range; for example, start 2000, stop 2100 and step 0.5 give
        // 1 + 200 = 201. abs lets the depths run either way, and the count readData returns is the
        // one used from here on.
        int dataLen = 1 + (int) Math.abs((lasHeader.StopDepth - lasHeader.StartDepth) / lasHeader.DepthStep);

        double[] Depth = new double[dataLen];
        double[][] LogVals = new double[nLogs][dataLen];
        int nData = lasReader.readData(Depth, LogVals);

        /* set up string array of file log names */

        String[] fileLogNames = new String[nLogs + 1];
        // Entry 0 is a no-choice option, so list position p names file curve p - 1 and p = 0 means
        // none, the convention logInd uses.
        fileLogNames[0] = "<None>";
        for (int i = 0; (i < nLogs); i++)
            fileLogNames[i + 1] = lasHeader.LogNames[i] + "." + lasHeader.LogUnits[i];

        Dialog dlgLogs = new LogChooserDialog(this, null, fileLogNames);

        // Clearing logInd and goAhead first makes unassigned slots read as none and makes closing
        // the dialog count as cancel.
        for (int i = 0; (i < logInd.length); i++) logInd[i] = 0;
        goAhead = false;

        // The dialog is modal; this call returns after OK or Cancel has set goAhead and disposed
        // it, or after the dialog is closed, which leaves goAhead false.
        dlgLogs.show();

        if (goAhead) {    // if user asked to proceed

            this.nData = nData;
            // Depth0 takes the smaller end, so the range ascends whether the file lists depths
            // increasing or decreasing.
            if (Depth[0] < Depth[nData - 1]) {
                Depth0 = Depth[0];
                DepthN = Depth[nData - 1];
            } else {
                Depth0 = Depth[nData - 1];
                DepthN = Depth[0];
            }
            // Slots the user did not assign get a null row and are left off the plot.
            LogMat = new double[OzMachine.nLogs][nData];

            for (int i = 0; (i < OzMachine.nLogs); i++) {
                if (logInd[i] > 0) {
                    if (blnFracPhi & ((i == 2) | (i == 3)))   // convert fractional porosities to percent
                    {
                        for (int j = 0; j < nData; j++) {
                            // For example, a fractional 0.12 becomes 12.
                            LogMat[i][j] = 100 * LogVals[logInd[i] - 1][j];
                        }
                    } else {
                        for (int j = 0; j < nData; j++)
                            LogMat[i][j] = LogVals[logInd[i] - 1][j];
                    }
                } else
                    LogMat[i] = null;
            }  /* end of useful logs */

            // Zones are 2 ft, so 2000 to 2100 ft gives 50 zones, and any remainder under 2 ft is
            // dropped.
            nzones = (int) ((DepthN - Depth0) / 2.0);
            // For example, 201 samples over 100 ft are 0.5 ft apart, so 2.0 / 0.5 = 4 and zone i
            // takes its lithology from sample 4 * i.
            int depIndRatio = ((int) (2.0 / ((DepthN - Depth0) / (nData - 1))));    // # of samples per 2 ft zone

            usrLith = new int[nzones];   // if lithology picked by user is read in...
            truLith = new int[nzones];   // if true lithology is read in

            if (logInd[5] > 0)   // if picked lithology is being read in
            {
                for (int i = 0; (i < nzones); i++) {
                    // The stored value is truncated to an int code before the range check.
                    usrLith[i] = (int) LogVals[logInd[5] - 1][depIndRatio * i];
                    if (usrLith[i] < 0 || usrLith[i] > 14)  // for safety
                        usrLith[i] = 0;
                }
            } else  // picked lithology not read in
            {
                for (int i = 0; (i < nzones); i++) {
                    usrLith[i] = 0;
                }
            }

            if (logInd[6] > 0)   // if true lithology is being read in
            {
                ctp.chkCheckLith.setEnabled(true);   // enable the check box
                ctp.chkCheckLith.setSelected(false);
                for (int i = 0; (i < nzones); i++)
                {
                    truLith[i] = (int) LogVals[logInd[6] - 1][depIndRatio * i];
                    if (truLith[i] < 0 || truLith[i] > 14)  // for safety
                        truLith[i] = 0;
                }
            } else  // true lithology not read in
            {
                ctp.chkCheckLith.setEnabled(false);   // disable the check box
                ctp.chkCheckLith.setSelected(false);
                for (int i = 0; (i < nzones); i++) {
                    truLith[i] = 0;
                }
            }

            // On repaint, the display recomputes its bottom edge and replots from the new fields.
            dsp.repaint();

        }   // user hit OK and read in file

    }   // ReadLAS

    /**
     * Modal dialog in which the user selects a file curve in the list and presses a slot button to
     * assign it, each assignment going straight into the owner's logInd. OK or Cancel then sets
     * the owner's goAhead and closes the dialog, which lets ReadLAS continue. The list holds the
     * names ReadLAS built, so a list index already follows logInd's convention, with 0 meaning
     * none.
     */
    private static class LogChooserDialog extends JDialog implements ActionListener {

        private List lstLogs;
        private JButton btnCaliper;
        private Label lblCaliper;
        private JButton btnGR;
        private Label lblGR;
        private JButton btnNPhi;
        private Label lblNPhi;
        private JButton btnDPhi;
        private Label lblDPhi;
        private JButton btnPe;
        private Label lblPe;
        private JButton btnUserLith;
        private Label lblUserLith;
        private JButton btnTrueLith;
        private Label lblTrueLith;
        private JRadioButton radPercent;
        private JRadioButton radFraction;
        private JButton btnOK;
        private JButton btnCancel;
        private final OzMachine owner;

        /**
         * Places the file curves on the west, then a 9 by 2 grid of slot buttons, each beside a
         * label showing its current choice and padded by a blank row at top and bottom. Below that
         * come the porosity unit choice and OK and Cancel.
         */
        public LogChooserDialog(OzMachine machine, JFrame frame, String[] fileLogs) {

            super(frame, "Select Logs", true);

            this.owner = machine;

            Container cp = getContentPane();

            cp.setLayout(new BorderLayout());               // cntr

            JPanel pnlTop = new JPanel();                     // cntr.n
            pnlTop.setLayout(new GridLayout(1, 3));        // cntr.n
            pnlTop.add(new JLabel("Available logs:"));     // cntr.n
            cp.add(pnlTop, "North");

            JPanel pnlList = new JPanel();                    // cntr.w
            // The list shows 15 rows at once; longer lists scroll.
            lstLogs = new List(15);
            for (int i = 0; (i < fileLogs.length); i++)
                lstLogs.add(fileLogs[i]);
            pnlList.add(lstLogs);
            cp.add(pnlList, "West");

            JPanel pnlCenter = new JPanel();                  // cntr.c
            pnlCenter.setLayout(new GridLayout(9, 2, 10, 5)); // cntr.c

            pnlCenter.add(new Label(" "));
            pnlCenter.add(new Label(" "));

            btnCaliper = new JButton("Caliper >>");
            btnCaliper.addActionListener(this);
            pnlCenter.add(btnCaliper);
            lblCaliper = new Label("<None>");
            lblCaliper.setBackground(Color.white);
            pnlCenter.add(lblCaliper);

            btnGR = new JButton("GR >>");
            btnGR.addActionListener(this);
            pnlCenter.add(btnGR);
            lblGR = new Label("<None>");
            lblGR.setBackground(Color.white);
            pnlCenter.add(lblGR);

            btnNPhi = new JButton("NPhi >>");
            pnlCenter.add(btnNPhi);
            btnNPhi.addActionListener(this);
            lblNPhi = new Label("<None>");
            lblNPhi.setBackground(Color.white);
            pnlCenter.add(lblNPhi);

            btnDPhi = new JButton("DPhi >>");
            btnDPhi.addActionListener(this);
            pnlCenter.add(btnDPhi);
            lblDPhi = new Label("<None>");
            lblDPhi.setBackground(Color.white);
            pnlCenter.add(lblDPhi);

            btnPe = new JButton("Pe >>");
            btnPe.addActionListener(this);
            pnlCenter.add(btnPe);
            lblPe = new Label("<None>");
            lblPe.setBackground(Color.white);
            pnlCenter.add(lblPe);

            btnUserLith = new JButton("Picked Lithology >>");
            btnUserLith.addActionListener(this);
            pnlCenter.add(btnUserLith);
            lblUserLith = new Label("<None>");
            lblUserLith.setBackground(Color.white);
            pnlCenter.add(lblUserLith);

            btnTrueLith = new JButton("True Lithology >>");
            pnlCenter.add(btnTrueLith);
            btnTrueLith.addActionListener(this);
            lblTrueLith = new Label("<None>");
            lblTrueLith.setBackground(Color.white);
            pnlCenter.add(lblTrueLith);

            pnlCenter.add(new Label(" "));
            pnlCenter.add(new Label(" "));
            cp.add(pnlCenter, "Center");

            JPanel pnlBottom = new JPanel();                     // cntr.s
            pnlBottom.setLayout(new BorderLayout());             // cntr.s

            JPanel pnlRadio = new JPanel();                      // cntr.s.n
            pnlRadio.add(new JLabel("Input porosities are in: ")); //cntr.s.n
            // Fraction is the default, so porosities are scaled by 100 unless percent is picked.
            radFraction = new JRadioButton("fraction", true);
            pnlRadio.add(radFraction);
            radPercent = new JRadioButton("percent");
            pnlRadio.add(radPercent);
            ButtonGroup btnGroup = new ButtonGroup();
            btnGroup.add(radPercent);
            btnGroup.add(radFraction);
            pnlBottom.add(pnlRadio, "North");

            JPanel pnlOkayCancel = new JPanel();                 // cntr.s.s
            btnOK = new JButton("OK");                         // cntr.s.s
            btnOK.addActionListener(this);                     // cntr.s.s
            pnlOkayCancel.add(btnOK);                          // cntr.s.s
            btnCancel = new JButton("Cancel");                 // cntr.s.s
            btnCancel.addActionListener(this);                 // cntr.s.s
            pnlOkayCancel.add(btnCancel);                      // cntr.s.s
            pnlBottom.add(pnlOkayCancel, "South");

            cp.add(pnlBottom, "South");

            setSize(470, 380);
            setLocation(200, 200);

        }   // Dialog Constructor

        /**
         * Reads the list selection on every event. OK and Cancel act whatever is selected, while a
         * slot button needs a selection and is otherwise ignored. Picking the <None> entry at
         * index 0 sets a slot back to 0. Slot indexes follow LogMat order rather than button
         * order, so the caliper button fills slot 1 and GR slot 0.
         */
        public void actionPerformed(ActionEvent evt) {

            int whichLog = lstLogs.getSelectedIndex();
            String whichLogName = lstLogs.getSelectedItem();

            if (evt.getSource() == btnOK) {
                // Only OK records the unit choice; dispose ends the modal show call in ReadLAS.
                owner.blnFracPhi = radFraction.isSelected();
                owner.goAhead = true;
                this.dispose();
                return;
            }

            if (evt.getSource() == btnCancel) {
                owner.goAhead = false;
                this.dispose();
                return;
            }

            if (whichLog != -1)   // something in the list must be selected
            {
                if (evt.getSource() == btnCaliper) {
                    owner.logInd[1] = whichLog;     // 1 is the caliper
                    lblCaliper.setText(whichLogName);
                    return;
                }
                if (evt.getSource() == btnGR) {
                    owner.logInd[0] = whichLog;       // 0 is the GR
                    lblGR.setText(whichLogName);
                    return;
                }
                if (evt.getSource() == btnNPhi) {
                    owner.logInd[2] = whichLog;       // 2 is the NPhi
                    lblNPhi.setText(whichLogName);
                    return;
                }
                if (evt.getSource() == btnDPhi) {
                    owner.logInd[3] = whichLog;       // 3 is the DPhi
                    lblDPhi.setText(whichLogName);
                    return;
                }
                if (evt.getSource() == btnPe) {
                    owner.logInd[4] = whichLog;       // 4 is the Pe
                    lblPe.setText(whichLogName);
                    return;
                }
                if (evt.getSource() == btnUserLith) {
                    owner.logInd[5] = whichLog;       // 5 is the User lithology
                    lblUserLith.setText(whichLogName);
                    return;
                }
                if (evt.getSource() == btnTrueLith) {
                    owner.logInd[6] = whichLog;       // 6 is the True lithology
                    lblTrueLith.setText(whichLogName);
                    return;
                }

            }   // whichLog not = -1
        }   // actionPerformed
    }   // end of inner class LogChooserDialog

    /**
     * Modal prompt for a LAS file name that writes the owner's LASFileName, the typed text on OK
     * and null on Cancel, then closes so ReadLAS can continue.
     */
    private static class LASInputDialog extends JDialog implements ActionListener {

        private TextField LASInputField;
        private JButton okButton, cancelButton;
        private final OzMachine owner;

        public LASInputDialog(OzMachine machine, JFrame frame) {

            super(frame, "LAS Input", true);
            this.owner = machine;

            Container cp = getContentPane();
            cp.setLayout(new BorderLayout());

            JPanel pnlTop = new JPanel();
            pnlTop.add(new JLabel("Enter LAS file name: "));
            LASInputField = new TextField(20);
            pnlTop.add(LASInputField);
            cp.add(pnlTop, "Center");

            JPanel pnlBottom = new JPanel();
            okButton = new JButton("OK");
            okButton.addActionListener(this);
            pnlBottom.add(okButton);
            cancelButton = new JButton("Cancel");
            cancelButton.addActionListener(this);
            pnlBottom.add(cancelButton);
            cp.add(pnlBottom, "South");

            setSize(400, 130);
            setLocation(200, 200);

        }

        public void actionPerformed(ActionEvent evt) {

            if (evt.getSource() == okButton) {
                owner.LASFileName = LASInputField.getText();
                this.dispose();
            } else {
                owner.LASFileName = null;
                this.dispose();
            }
        }
    }

    private void SaveLAS() {
        JOptionPane.showMessageDialog(null, "Option not yet available", "Save LAS", JOptionPane.INFORMATION_MESSAGE);
    }

/* Inner class LithButtonPanel */

    private static class LithButtonPanel extends Panel implements ItemListener {

        private final OzMachine owner;

        /**
         * Fills a 7 by 3 grid row by row, leaving the cells listed in jPos blank and placing the
         * 15 lithology radio buttons in the rest, so button i shows lithNames[i] and its icon and
         * stands for code i. Tracing the cells, Unknown sits alone in the middle of the top row,
         * Dolomite and Shale are centred in rows 3 and 6, and the other rows are full. Unknown
         * starts selected and highlighted, matching curLith 0.
         */
        public LithButtonPanel(OzMachine machine) {      // Constructor

            this.owner = machine;

            this.setLayout(new GridLayout(7, 3, 5, 5));
            this.setBackground(Color.white);

            // 99 lies past cell 21, so after the last blank cell jIndex stays in range and the
            // test never matches again.
            int[] jPos = {1, 3, 7, 9, 16, 18, 99};   // for positioning
            int jIndex = 0;                          // in jPos
            int lithButtonIndex = 0;                 // index to lithButtons

            for (int i = 1; (i <= 21); i++) {    // 21 positions in the grid
                if (i == jPos[jIndex]) {
                    this.add(new JLabel(" ", SwingConstants.CENTER));    // empty label
                    jIndex = jIndex + 1;
                } else {
                    owner.lithButtons[lithButtonIndex] = new JRadioButton(
                            owner.lithNames[lithButtonIndex],
                            new ImageIcon(owner.getImage(owner.getDocumentBase(),
                                    owner.lithButtonImageFiles[lithButtonIndex])));
                    owner.lithButtons[lithButtonIndex].setHorizontalAlignment(SwingConstants.CENTER);
                    owner.lithButtons[lithButtonIndex].setHorizontalTextPosition(SwingConstants.CENTER);
                    owner.lithButtons[lithButtonIndex].setVerticalTextPosition(SwingConstants.BOTTOM);
                    owner.lithButtons[lithButtonIndex].setBackground(owner.reallyLightGray);  // background
                    owner.lithButtons[lithButtonIndex].setBorderPainted(true);
                    owner.lithButtons[lithButtonIndex].addItemListener(this);
                    this.add(owner.lithButtons[lithButtonIndex]);
                    owner.lithButtonGroup.add(owner.lithButtons[lithButtonIndex]);
                    lithButtonIndex = lithButtonIndex + 1;
                }
            }
            owner.lithButtons[0].setBackground(Color.lightGray);
            owner.lithButtons[0].setSelected(true);
            owner.curLith = 0;
        }

        /**
         * Fires for both the deselected and the newly selected button; rescanning every button
         * each time leaves only the selected one highlighted and curLith equal to its index.
         */
        public void itemStateChanged(ItemEvent e) {

            for (int i = 0; (i < owner.lithButtons.length); i++)
                if (owner.lithButtons[i].isSelected()) {
                    owner.lithButtons[i].setBackground(Color.lightGray);
                    owner.curLith = i;
                } else
                    owner.lithButtons[i].setBackground(owner.reallyLightGray);

        }  // itemStateChanged
    }   // button panel

/* Inner class DisplayPanel */

    static class DisplayPanel extends Panel implements MouseListener {

        /**
         * yt is the top pixel row of zone 0 and yb the bottom of the zone column; both feed the
         * click test and the plot call.
         */
        private int yt, yb;
        private final OzMachine owner;

        /**
         * Maps a click in the lithology column (x 189 to 254, y yt to yb) to a zone and stores the
         * current button code there. Zones are 10 pixels tall from y = 80, so y = 125 falls in
         * zone (125 - 80) / 10 = 4. yb is the value last computed by the constructor or paint.
         */
        public void mouseClicked(MouseEvent e) {

            yt = 80;  // must be kept consistent with the paint method
            boolean inLithArea = ((189 <= e.getX()) & (e.getX() <= 254) & (yt <= e.getY()) & (e.getY() <= yb));

            if (inLithArea) {
                int zone = (e.getY() - yt) / 10;     // Figure out the lithology zone that was clicked

                // The bound matters at the bottom edge: for 50 zones yb is 580, and a click at y =
                // 580 gives zone 50, which is ignored.
                if ((zone >= 0) & (zone < owner.nzones)) {
                    owner.usrLith[zone] = owner.curLith;
                }

                repaint();
            }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        /**
         * Needs the owner's depth range set before it runs, which init ensures by generating the
         * well first.
         */
        public DisplayPanel(OzMachine machine) {

            this.owner = machine;

            yt = 80;
            // For a 100 ft range this is 80 + 500 = 580; adding 0.5 before the cast rounds to the
            // nearest pixel.
            yb = yt + (int) (0.5 + 5 * (owner.DepthN - owner.Depth0));   /* 10 pixels per 2.0 ft; bottom y-coord */

            // The fixed 2000-pixel height holds a range of up to (2000 - 80) / 5 = 384 ft below
            // yt.
            this.setSize(new Dimension(600, 2000));
            this.setBackground(Color.white);

            this.addMouseListener(this);
        }

        public Dimension getPreferredSize() {

            return new Dimension(600, 2000);

        }

        public Dimension getMinimumSize() {

            return new Dimension(600, 2000);

        }

        /**
         * Draws the picked lithology images in the zone column and, when checking is on, markers
         * beside picked zones. It then gathers the non-null log rows and their matching settings
         * into compact arrays and hands them to the plotter with the depth range.
         */
        public void paint(Graphics g) {

/* Start with a call to super.paint() */

            super.paint(g);

            screenPlotter sp = new screenPlotter();

            /* Draw the picked lithology and the mismatch markers */

            for (int i = 0; (i < owner.nzones); i++) {
                if (owner.usrLith[i] > 0) {       // get a fill stencil from the .gif image
                    // Each zone image is scaled into a 65 by 10 cell at x 190, one pixel below the
                    // zone's top edge, inside the x range the click test accepts.
                    g.drawImage(owner.lithImages[owner.usrLith[i]], 190, 81 + 10 * i, 65, 10, this);
                }

                // Only picked zones are checked: a nonzero true code gets a red dot at x 180 when
                // it differs from the pick, and a true code of 0 gets a grey square instead, since
                // there is nothing to compare.
                if (owner.blnCheckLith) {
                    if (owner.usrLith[i] > 0) {     // compare user and true lithology
                        boolean usrAndTruPicksEqual;
                        if (1 <= owner.truLith[i] & owner.truLith[i] <= 15)  // if there is a true lith
                        {
                            usrAndTruPicksEqual = (owner.usrLith[i] == owner.truLith[i]);
                            if (!usrAndTruPicksEqual) {
                                g.setColor(Color.red);
                                g.fillOval(180, 83 + 10 * i, 5, 5);
                                g.setColor(Color.black);
                            }
                        } else   // no true lithology to compare to user pick
                        {
                            g.setColor(Color.lightGray);
                            g.fillRect(180, 83 + 10 * i, 5, 5);
                        }
                    }
                }
            }

            // Recomputed on each paint because ReadLAS and the New button change the depth range
            // after construction; mouseClicked then uses this value.
            yb = yt + (int) (0.5 + 5 * (owner.DepthN - owner.Depth0));  // 10 pixels per 2.0 ft; bottom y-coord

            // Counts the present logs, for example 4 for a generated well, whose caliper row is
            // null.
            int nLogz = 0;
            for (int i = 0; (i < nLogs); i++)
                if (owner.LogMat[i] != null) nLogz++;

            double[][] LogMatl = new double[nLogz][owner.nData];
            String[] LogNamesl = new String[nLogz];
            Color[] LogColorsl = new Color[nLogz];
            Color[] FillColorsl = new Color[nLogz];
            double[] LogValsLeftl = new double[nLogz];
            double[] LogValsRightl = new double[nLogz];
            int[] nDigitsl = new int[nLogz];
            int[] Trackl = new int[nLogz];
            double[] TrackFracLeftl = new double[nLogz];
            double[] TrackFracRightl = new double[nLogz];

            // k advances only for present logs, so each row keeps its own settings; with the
            // caliper absent, gamma ray goes to position 0 and neutron to position 1.
            int k = 0;
            for (int i = 0; (i < nLogs); i++)
                if (owner.LogMat[i] != null) {
                    LogMatl[k] = owner.LogMat[i];
                    LogNamesl[k] = LogNames[i];
                    LogColorsl[k] = LogColors[i];
                    FillColorsl[k] = FillColors[i];
                    LogValsLeftl[k] = LogValsLeft[i];
                    LogValsRightl[k] = LogValsRight[i];
                    nDigitsl[k] = nDigits[i];
                    Trackl[k] = Track[i];
                    TrackFracLeftl[k] = TrackFracLeft[i];
                    TrackFracRightl[k] = TrackFracRight[i];
                    k = k + 1;
                }

            // The plotter gets the pixel box from x 30 to 580 and from yt to yb, the same vertical
            // span the zone column uses.
            sp.plotLogsVsDepth1(g, owner.Depth0, owner.DepthN, DepthName, 10.0, 2.0, LogMatl,
                    LogNamesl, LogColorsl, FillColorsl,
                    LogValsLeftl, LogValsRightl, nDigitsl, Trackl, TrackFracLeftl, TrackFracRightl,
                    30, 580, yt, yb);

            g.dispose();

        }  // DisplayPanel.paint()
    }  // DisplayPanel

}   // OzMachine
