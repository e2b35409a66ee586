/* Stand-in for the PaymentSdkV2 billing SDK, which no registry serves: no charge is ever paid. */
package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;

public class PaymentJoy {
    private static final String TAG = "PaymentJoy";
    // Whether the more-games menu is offered; only tests change it.
    public static boolean hasMoreGame = true;
    private final Activity activity;

    private PaymentJoy(Activity activity) {
        this.activity = activity;
    }

    public static PaymentJoy getInstance(Activity activity) {
        return new PaymentJoy(activity);
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void startCharge(PaymentParam param) {
        ((PaymentCb) activity).PaymentResult(2, new String[] {
                "pay point " + param.payPoint, "pay point " + param.payPoint + " not paid"});
    }

    public boolean isHasMoreGame() {
        return hasMoreGame;
    }

    public void preEntryMenu() {
        Log.i(TAG, "preEntryMenu");
    }

    public void preExitGame() {
        activity.finish();
    }
}
