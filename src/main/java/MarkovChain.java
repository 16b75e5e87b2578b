import java.util.Random;

/**
 * First-order Markov chain over the generated lithology states 1 to 18 (the indices of
 * OzMachine.lithIndexMap that name a rock). Each call to nextState() gives the state of the next
 * 2 ft zone down the well.
 */

public class MarkovChain {
    private static Random rng = new Random();

    private static final int nstates = 18;
    /**
     * Row s - 1 holds the chances of moving from state s to states 1 to 18; each row sums to 1.
     * A bed usually lasts several zones (a large chance to stay); the other moves keep to the
     * evaporites (1, 3, 4), carbonates (6, 7, 8, 10 to 13), clastics (15, 16) and coal (18), with
     * the shales (2, 5, 9, 14, 17) between the groups.
     */
    private static final double[][] Transitions = {
            // 1     2     3     4     5     6     7     8     9    10    11    12    13    14    15    16    17    18
            {0.80, 0.05, 0.10, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 1 halite
            {0.10, 0.75, 0.05, 0.05, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 2 shale
            {0.05, 0.05, 0.80, 0.10, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 3 gypsum
            {0.05, 0.05, 0.05, 0.80, 0.00, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 4 anhydrite
            {0.00, 0.05, 0.00, 0.05, 0.75, 0.10, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00},  // 5 shale
            {0.00, 0.00, 0.00, 0.05, 0.05, 0.80, 0.05, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 6 dolomite
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.10, 0.75, 0.00, 0.05, 0.05, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 7 cherty dolomite
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.00, 0.80, 0.05, 0.05, 0.00, 0.00, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00},  // 8 dolomitic limestone
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.00, 0.05, 0.75, 0.00, 0.00, 0.00, 0.10, 0.05, 0.00, 0.00, 0.00, 0.00},  // 9 shale
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.05, 0.05, 0.75, 0.05, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00},  // 10 cherty dolomitic limestone
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.00, 0.00, 0.05, 0.70, 0.10, 0.10, 0.00, 0.00, 0.00, 0.00, 0.00},  // 11 chert
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.05, 0.05, 0.75, 0.10, 0.00, 0.00, 0.00, 0.00, 0.00},  // 12 cherty limestone
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.05, 0.00, 0.00, 0.05, 0.80, 0.05, 0.00, 0.00, 0.00, 0.00},  // 13 limestone
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.00, 0.00, 0.00, 0.05, 0.75, 0.10, 0.00, 0.05, 0.00},  // 14 shale
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.10, 0.80, 0.05, 0.05, 0.00},  // 15 sandstone
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.15, 0.70, 0.15, 0.00},  // 16 ironstone
            {0.00, 0.05, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.05, 0.05, 0.05, 0.70, 0.10},  // 17 shale
            {0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0.10, 0.00, 0.15, 0.75}}; // 18 coal

    private int state = 0; // 0 until the first state is drawn

    public int nextState() {
        if (this.state == 0) {
            this.state = 1 + rng.nextInt(nstates); // first state at random
            return this.state;
        }
        double r = rng.nextDouble();
        double[] row = Transitions[this.state - 1];
        int next = 0;
        // Walk the row until the running sum passes r; the last state with a chance takes any rounding.
        for (double sum = 0.0; next < nstates; next++) {
            if (row[next] > 0.0) this.state = next + 1;
            sum += row[next];
            if (r < sum) break;
        }
        return this.state;
    }
}
