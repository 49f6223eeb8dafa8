// Stand-in for Chromium's telephony bridge: reads the network operator.
package org.chromium.net;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AndroidTelephonyManagerBridge {
    public Context context;
    public String networkOperator;

    public AndroidTelephonyManagerBridge(Context context) {
        this.context = context;
    }

    public static void oOoOoOoOoOoOoO0o(AndroidTelephonyManagerBridge bridge) {
        // Chromium's bridge also reads the country ISO and SIM operator.
        bridge.networkOperator = ((TelephonyManager) bridge.context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
    }
}
