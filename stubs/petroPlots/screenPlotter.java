/*
 * Stand-in for the maker's petroPlots plotting library, which is not in the repo and is served by
 * no registry: a small working replacement with only the member that OzMachine calls. It draws
 * logs against depth in two tracks with a depth track between them.
 */
package petroPlots;

import java.awt.Color;
import java.awt.Graphics;

public class screenPlotter {

    private static final int track1Width = 150;
    private static final int depthTrackWidth = 75;

    /**
     * Plots each row of logs from depth0 (at yt) to depthN (at yb), samples evenly spaced, in
     * track 1 (xl to xl + 150) or track 2 (the depth track's right edge to xr), with the depth
     * track between them. Each curve uses the span of its track from fracLeft to fracRight, with
     * valsLeft at the span's left edge and valsRight at its right edge.
     */
    public void plotLogsVsDepth1(Graphics g, double depth0, double depthN, String depthName,
            double labelStep, double gridStep, double[][] logs, String[] names, Color[] colors,
            Color[] fillColors, double[] valsLeft, double[] valsRight, int[] nDigits, int[] track,
            double[] fracLeft, double[] fracRight, int xl, int xr, int yt, int yb) {

        int xd = xl + track1Width;             // depth track left edge
        int x2 = xd + depthTrackWidth;         // track 2 left edge
        int[][] tracks = {{xl, xd}, {x2, xr}};

        // grid: light at each grid step, darker at each label step, depths in the depth track
        for (int t = 0; t < 2; t++) {
            drawGrid(g, depth0, depthN, gridStep, new Color(225, 225, 225), tracks[t][0], tracks[t][1], yt, yb);
            drawGrid(g, depth0, depthN, labelStep, Color.gray, tracks[t][0], tracks[t][1], yt, yb);
        }
        g.setColor(Color.black);
        for (long k = (long) Math.ceil(depth0 / labelStep - 1e-9); k * labelStep <= depthN + 1e-9; k++) {
            int y = depthToY(k * labelStep, depth0, depthN, yt, yb);
            g.drawString(String.valueOf(Math.round(k * labelStep)), xd + 20, y + 5);
        }

        int[] x0 = new int[logs.length];
        int[] x1 = new int[logs.length];
        for (int i = 0; i < logs.length; i++) {
            int left = tracks[track[i] - 1][0];
            int width = tracks[track[i] - 1][1] - left;
            x0[i] = left + (int) Math.round(fracLeft[i] * width);
            x1[i] = left + (int) Math.round(fracRight[i] * width);
        }

        // the curve's points, then its span's left edge at the bottom and top close the fill
        int[][] px = new int[logs.length][];
        int[][] py = new int[logs.length][];
        for (int i = 0; i < logs.length; i++) {
            int n = logs[i].length;
            px[i] = new int[n + 2];
            py[i] = new int[n + 2];
            for (int j = 0; j < n; j++) {
                px[i][j] = valueToX(logs[i][j], valsLeft[i], valsRight[i], x0[i], x1[i]);
                py[i][j] = yt + (int) Math.round((double) j * (yb - yt) / (n - 1));
            }
            px[i][n] = x0[i];
            py[i][n] = yb;
            px[i][n + 1] = x0[i];
            py[i][n + 1] = yt;
            g.setColor(fillColors[i]);
            g.fillPolygon(px[i], py[i], n + 2);
        }
        // lines after all the fills, so that no fill covers another curve's line
        for (int i = 0; i < logs.length; i++) {
            g.setColor(colors[i]);
            g.drawPolyline(px[i], py[i], logs[i].length);
        }

        // frames and headers
        g.setColor(Color.black);
        g.drawRect(xl, yt, xr - xl, yb - yt);
        g.drawLine(xd, 0, xd, yb);
        g.drawLine(x2, 0, x2, yb);
        g.drawRect(xl, 0, xr - xl, yb);
        g.drawString(depthName, xd + (depthTrackWidth - g.getFontMetrics().stringWidth(depthName)) / 2, yt - 8);
        int[] line = {0, 0};
        for (int i = 0; i < logs.length; i++) {
            int y = 16 + 14 * line[track[i] - 1]++;
            String leftVal = String.format("%." + nDigits[i] + "f", valsLeft[i]);
            String rightVal = String.format("%." + nDigits[i] + "f", valsRight[i]);
            int leftEnd = x0[i] + 3 + g.getFontMetrics().stringWidth(leftVal);
            int rightStart = x1[i] - 3 - g.getFontMetrics().stringWidth(rightVal);
            g.setColor(colors[i]);
            g.drawString(leftVal, x0[i] + 3, y);
            // the name centred between the two values
            g.drawString(names[i], (leftEnd + rightStart - g.getFontMetrics().stringWidth(names[i])) / 2, y);
            g.drawString(rightVal, rightStart, y);
        }
    }

    private static int depthToY(double depth, double depth0, double depthN, int yt, int yb) {
        return yt + (int) Math.round((depth - depth0) / (depthN - depth0) * (yb - yt));
    }

    private static int valueToX(double v, double valLeft, double valRight, int x0, int x1) {
        double x = x0 + (v - valLeft) / (valRight - valLeft) * (x1 - x0);
        return (int) Math.round(Math.max(x0, Math.min(x1, x)));
    }

    private static void drawGrid(Graphics g, double depth0, double depthN, double step, Color color,
            int x0, int x1, int yt, int yb) {
        g.setColor(color);
        for (long k = (long) Math.ceil(depth0 / step - 1e-9); k * step <= depthN + 1e-9; k++) {
            int y = depthToY(k * step, depth0, depthN, yt, yb);
            g.drawLine(x0, y, x1, y);
        }
    }
}
