/*
 * Sets the builder's spatialization behaviour to automatic; setSpatializationBehavior needs API
 * level 32.
 */
package audioapi32;

import android.media.AudioAttributes;

public class Api32Attributes {
    public static void configure(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
