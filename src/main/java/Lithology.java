import java.util.Random;

/**
 * Mineral composition of each lithology state, as volume fractions in LogSuite's component order.
 */

public class Lithology {
    private static Random rng = new Random(); //for variation

    private static final int nlith = 19; // states 0 to 18, as in OzMachine.lithIndexMap
    private static final int ncomps = 11;
    /**
     * Typical composition of each state, a row a state; the columns are Halite, Gypsum, Anhydrite,
     * Illite, Dolomite, Quartz, Calcite, Iron, Kaolinite, Coal and Porosity, and each row sums to 1.
     */
    private static final double[][] Comps = {
            {0.00, 0.00, 0.00, 0.45, 0.00, 0.20, 0.03, 0.02, 0.20, 0.00, 0.10},   // 0 unknown, as shale
            {0.97, 0.00, 0.02, 0.01, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},   // 1 halite
            {0.00, 0.00, 0.00, 0.45, 0.00, 0.20, 0.03, 0.02, 0.20, 0.00, 0.10},   // 2 shale
            {0.00, 0.95, 0.03, 0.02, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},   // 3 gypsum
            {0.00, 0.02, 0.96, 0.01, 0.01, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},   // 4 anhydrite
            {0.00, 0.00, 0.02, 0.45, 0.05, 0.18, 0.00, 0.02, 0.18, 0.00, 0.10},   // 5 shale
            {0.00, 0.00, 0.00, 0.02, 0.88, 0.00, 0.00, 0.00, 0.00, 0.00, 0.10},   // 6 dolomite
            {0.00, 0.00, 0.00, 0.02, 0.63, 0.25, 0.00, 0.00, 0.00, 0.00, 0.10},   // 7 cherty dolomite
            {0.00, 0.00, 0.00, 0.02, 0.35, 0.00, 0.53, 0.00, 0.00, 0.00, 0.10},   // 8 dolomitic limestone
            {0.00, 0.00, 0.00, 0.42, 0.00, 0.15, 0.10, 0.02, 0.20, 0.00, 0.11},   // 9 shale
            {0.00, 0.00, 0.00, 0.02, 0.30, 0.20, 0.40, 0.00, 0.00, 0.00, 0.08},   // 10 cherty dolomitic limestone
            {0.00, 0.00, 0.00, 0.01, 0.00, 0.94, 0.02, 0.00, 0.00, 0.00, 0.03},   // 11 chert
            {0.00, 0.00, 0.00, 0.02, 0.00, 0.20, 0.70, 0.00, 0.00, 0.00, 0.08},   // 12 cherty limestone
            {0.00, 0.00, 0.00, 0.01, 0.01, 0.00, 0.90, 0.00, 0.00, 0.00, 0.08},   // 13 limestone
            {0.00, 0.00, 0.00, 0.45, 0.00, 0.22, 0.00, 0.03, 0.20, 0.00, 0.10},   // 14 shale
            {0.00, 0.00, 0.00, 0.02, 0.00, 0.78, 0.01, 0.00, 0.01, 0.00, 0.18},   // 15 sandstone
            {0.00, 0.00, 0.00, 0.10, 0.00, 0.15, 0.05, 0.60, 0.05, 0.00, 0.05},   // 16 ironstone
            {0.00, 0.00, 0.00, 0.40, 0.00, 0.20, 0.00, 0.02, 0.25, 0.03, 0.10},   // 17 shale
            {0.00, 0.00, 0.00, 0.03, 0.00, 0.03, 0.00, 0.00, 0.04, 0.85, 0.05}};  // 18 coal

    public int getNlith() {
        return nlith;
    }

    /**
     * A new composition of the state's rock, each fraction varied by up to 10% at random and the
     * whole scaled back to a sum of 1. The depth is not used.
     */
    public double[] getComp(int state, double depth) {
        double[] comp = new double[ncomps];
        double sum = 0.0;
        for (int k = 0; k < ncomps; k++) {
            comp[k] = Comps[state][k] * (0.9 + 0.2 * rng.nextDouble());
            sum += comp[k];
        }
        for (int k = 0; k < ncomps; k++) {
            comp[k] = comp[k] / sum;
        }
        return comp;
    }
}
