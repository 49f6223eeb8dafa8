/*
 * Holds one PlayerCore reference and no behaviour.
 */
package player;

public class PlayerListener {
    public PlayerCore player;
}
