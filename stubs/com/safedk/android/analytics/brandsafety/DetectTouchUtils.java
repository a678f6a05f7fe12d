// Stand-in for the ad-safety SDK's touch detector (not rebuilt): it only logs the touch.
package com.safedk.android.analytics.brandsafety;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    public static void viewOnTouch(String sdk, View view, MotionEvent event) {
        Log.d("DetectTouchUtils", sdk + " touch " + event.getActionMasked() + " on " + view);
    }
}
