/*
 * Stand-in for the maker's dataIO LAS library, which is not in the repo and is served by no
 * registry: the header of a LAS file as lasFileReader.readHeaders() answers it, with only the
 * fields that OzMachine reads.
 */
package dataIO;

public class lasHeaderInfo {

    public int nLogs = 0;                       // curves after the depth
    public double StartDepth = 0.0;             // STRT
    public double StopDepth = 0.0;              // STOP
    public double DepthStep = 0.0;              // STEP
    public String[] LogNames = new String[0];   // mnemonics of the curves after the depth
    public String[] LogUnits = new String[0];   // their units, which may be empty
}
