/*
 * Marks audio built from the given builder as capturable by any app; the call needs API level 29.
 */
package audioapi29;

import android.media.AudioAttributes;

public class Api29Attributes {
    public static void configure(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
