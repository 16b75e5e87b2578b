/*
 * Checks the two random generators over their whole ranges: the composition of every lithology
 * state, and a long run of the Markov chain.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LithologyTest {

    @Test
    void everyCompositionIsNonNegativeAndSumsToOne() {
        Lithology lith = new Lithology();
        for (int state = 0; state < lith.getNlith(); state++) {
            // The depth is arbitrary, since getComp does not use it.
            double[] comp = lith.getComp(state, 2000.0);
            assertEquals(11, comp.length);
            double sum = 0.0;
            for (double fraction : comp) {
                assertTrue(fraction >= 0.0, "state " + state);
                sum += fraction;
            }
            assertEquals(1.0, sum, 1e-9, "state " + state);
        }
    }

    @Test
    void chainStaysWithinGeneratedStates() {
        MarkovChain chain = new MarkovChain();
        // The chain starts at state 0, so the first draw comes from its random start and the rest
        // from the transition rows.
        for (int i = 0; i < 100000; i++) {
            int state = chain.nextState();
            assertTrue(1 <= state && state <= 18, "state " + state);
        }
    }
}
