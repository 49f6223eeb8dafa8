/*
 * Static, process-wide PlayerList that callers share as the current one.
 */
package players;

public class PlayerRegistry {
    public static PlayerList current = new PlayerList();
}
