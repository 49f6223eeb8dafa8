/*
 * A single-method listener that receives one dispatched State object per call.
 */
package service;

import dispatch.State;

public interface Callback {
    void onState(State state);
}
