// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): no debugger to turn on.
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    public static void turnOnSDKDebugger(Context context) {
    }
}
