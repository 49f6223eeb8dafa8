/*
 * Holds a reference to an Updater, which is null until it is assigned.
 */
package updates;

public class UpdateTrigger {
    public Updater updater;
}
