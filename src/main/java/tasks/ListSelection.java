/*
 * Pairs a list panel binding with a mutable selection state that holds the current position.
 */
package tasks;

import panels.ListPanelBinding;

public class ListSelection {
    public ListPanelBinding binding = new ListPanelBinding();
    public State state = new State();

    public static class State {
        public int position;
    }
}
