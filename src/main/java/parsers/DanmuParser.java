/*
 * Parser state with a cancel flag that cancel sets.
 */
package parsers;

public class DanmuParser {
    public boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
