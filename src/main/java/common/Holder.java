/*
 * Pairs a value with an integer kind; the View constructor instead wraps the view in a new
 * FloatingDialog and leaves kind at 0.
 */
package common;

import android.view.View;

import dialogs.FloatingDialog;

public class Holder {
    public Object value;
    public int kind;

    public Holder(View view) {
        value = new FloatingDialog(view);
    }

    public Holder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
