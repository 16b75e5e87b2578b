/*
 * Stand-in for the maker's dataIO LAS library, which is not in the repo and is served by no
 * registry: a small working reader of LAS 2.0 text that is not wrapped, with only the members
 * that OzMachine calls.
 */
package dataIO;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class lasFileReader {

    private final List<String> lines = new ArrayList<String>();

    /**
     * Reads the file named fileName, relative to documentBase or an absolute path. A file that
     * can't be opened or read is reported and then reads as one with no curve and no row.
     */
    public lasFileReader(URL documentBase, String fileName) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new URL(documentBase, fileName).openStream()))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line);
        } catch (Exception e) {
            System.err.println("LAS file " + fileName + " could not be read: " + e);
            lines.clear();
        }
    }

    /**
     * STRT, STOP and STEP from the ~W section, and the curves of the ~C section after the first,
     * which is the depth.
     */
    public lasHeaderInfo readHeaders() {
        lasHeaderInfo header = new lasHeaderInfo();
        List<String> names = new ArrayList<String>();
        List<String> units = new ArrayList<String>();
        char section = ' ';
        for (String line : lines) {
            String text = line.trim();
            if (text.startsWith("~")) {
                section = text.length() > 1 ? Character.toUpperCase(text.charAt(1)) : ' ';
                continue;
            }
            int dot = text.indexOf('.');
            if (text.startsWith("#") || dot < 0 || (section != 'W' && section != 'C')) continue;

            // MNEM.UNIT  value : description
            String mnem = text.substring(0, dot).trim();
            String rest = text.substring(dot + 1);
            String unit = rest.split("\\s", 2)[0];
            String value = rest.substring(unit.length());
            if (value.lastIndexOf(':') >= 0) value = value.substring(0, value.lastIndexOf(':'));
            value = value.trim();

            if (section == 'C') {
                names.add(mnem);
                units.add(unit);
            } else if (mnem.equalsIgnoreCase("STRT")) {
                header.StartDepth = Double.parseDouble(value);
            } else if (mnem.equalsIgnoreCase("STOP")) {
                header.StopDepth = Double.parseDouble(value);
            } else if (mnem.equalsIgnoreCase("STEP")) {
                header.DepthStep = Double.parseDouble(value);
            }
        }
        if (names.size() > 0) {
            header.nLogs = names.size() - 1;
            header.LogNames = names.subList(1, names.size()).toArray(new String[0]);
            header.LogUnits = units.subList(1, units.size()).toArray(new String[0]);
        }
        return header;
    }

    /**
     * Reads the rows of the ~A section, at most Depth.length: the first value of row r into
     * Depth[r] and its k-th curve into LogVals[k][r]. Answers the number of rows read.
     */
    public int readData(double[] Depth, double[][] LogVals) {
        int row = 0;
        boolean inData = false;
        for (String line : lines) {
            String text = line.trim();
            if (text.startsWith("~")) {
                inData = text.toUpperCase().startsWith("~A");
                continue;
            }
            if (!inData || text.isEmpty() || text.startsWith("#")) continue;
            if (row >= Depth.length) break;

            String[] values = text.split("\\s+");
            Depth[row] = Double.parseDouble(values[0]);
            for (int k = 0; k < LogVals.length && k + 1 < values.length; k++) {
                LogVals[k][row] = Double.parseDouble(values[k + 1]);
            }
            row++;
        }
        return row;
    }
}
