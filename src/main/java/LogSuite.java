/*
 * Generates synthetic well-log curves over a run of depth samples. For each sample, the
 * constructor weights per-component end-member values by the composition fractions from getComp
 * and adds noise to gamma. It then derives density porosity and photoelectric factor from the
 * mixed bulk density and U, and smooths all four curves with Convolve. The static tables are
 * parallel arrays, so index k in each table refers to the same component.
 */
import java.util.Random;

/**
 * Represents set of logs for a given depth increment, based on lithology composition
 */

public class LogSuite {
    private static Random rng = new Random(); //for noise

    private static final int ncomps = 11;
    private static final String[] CompNames = {"Halite", "Gypsum", "Anhydrite", "Illite", "Dolomite", "Quartz",
            "Calcite", "Iron", "Kaolinite", "Coal", "Porosity"};
    private static final double[] GammaVals = {5.0, 5.0, 5.0, 200.0, 12.0, 15.0, 10.0, 5.0, 130.0, 5.0, 0.0};
    private static final double[] NphiVals = {-3.0, 60.0, -2.0, 30.0, 5.0, -5.0, 0.0, 12.0, 38.0, 35.0, 100.0};
    private static final double[] PefVals = {4.7, 4.0, 5.1, 3.03, 3.1, 1.81, 5.08, 15.0, 1.49, 0.2, 0.5};
    private static final double[] RhobVals = {2.04, 2.35, 2.98, 2.8, 2.87, 2.65, 2.71, 3.89, 2.63, 1.77, 1.0};
    private static final double[] UVals = {9.59, 9.4, 15.2, 8.48, 8.9, 4.8, 13.8, 58.4, 3.92, 0.32, 0.5};

    public int nmsmts;

    public double[] Gamma;
    public double[] Nphi;
    public double[] Dphi;
    public double[] Pef;

    public LogSuite(Lithology L, int[] comps, int n_comp, double startdepth) {
        // Each entry of comps yields n_comp consecutive samples, written in order through the
        // running index li.
        this.nmsmts = n_comp * comps.length;

        this.Gamma = new double[this.nmsmts];
        this.Nphi = new double[this.nmsmts];
        this.Dphi = new double[this.nmsmts];
        this.Pef = new double[this.nmsmts];

        double[] cmpos;
        double rhobog; //bulk density before 2.71 removed.
        double uog; //Bulk U for Pe effect
        double dcount = startdepth;
        int li = 0;
        for (int i = 0; i < comps.length; i++) {
            for (int j = 0; j < n_comp; j++) {
                cmpos = L.getComp(comps[i], dcount);
                rhobog = 0.0;
                uog = 0.0;
                // The mix reads ncomps entries of cmpos, so fractions that sum to one give a
                // weighted average of each table.
                for (int k = 0; k < ncomps; k++) {
                    this.Gamma[li] += GammaVals[k] * cmpos[k];
                    this.Nphi[li] += NphiVals[k] * cmpos[k];
                    rhobog += RhobVals[k] * cmpos[k];
                    uog += UVals[k] * cmpos[k];
                }
                this.Gamma[li] += 10.0 * rng.nextDouble(); //a little API noise 0-10 API
                // Density porosity uses matrix density 2.71 and fluid density 1.0: pure quartz
                // gives rhobog 2.65, so 100*0.06/1.71 ≈ 3.5.
                this.Dphi[li] = 100.0 * (2.71 - rhobog) / (2.71 - 1.0);
                // Dividing mixed U by mixed density gives the photoelectric factor, for example
                // 4.8/2.65 ≈ 1.81 for pure quartz.
                this.Pef[li] = uog / rhobog;
                li++;
            }
        }

        LogSuite.Convolve(this.Gamma);
        LogSuite.Convolve(this.Nphi);
        LogSuite.Convolve(this.Dphi);
        LogSuite.Convolve(this.Pef);
    }

    /**
     * Needs at least three samples, because smoothed[1] reads array[2].
     */
    private static void Convolve(double array[]) {
        int alength = array.length;

        // The separate buffer makes every weighted sum use unsmoothed neighbours. Both kernels sum
        // to one, and the first and last samples stay unchanged.
        double[] smoothed = new double[alength];
        smoothed[0] = array[0];
        smoothed[1] = 0.25 * array[0] + 0.5 * array[1] + 0.25 * array[2];
        for (int i = 2; i < alength - 2; i++) {
            smoothed[i] = 0.05 * array[i - 2] + 0.2 * array[i - 1] + 0.5 * array[i] + 0.2 * array[i + 1] + 0.05 * array[i + 2];
        }
        smoothed[alength - 2] = 0.25 * array[alength - 3] + 0.5 * array[alength - 2] + 0.25 * array[alength - 1];
        smoothed[alength - 1] = array[alength - 1];
        for (int i = 0; i < alength; i++) {
            array[i] = smoothed[i];
        }
    }
}
