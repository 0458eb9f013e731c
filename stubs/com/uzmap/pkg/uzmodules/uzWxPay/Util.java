package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

/** Stand-in for the uzWxPay module's Util: the app id that its pay call stored, or null. */
public class Util {
    public static String getAppId(Context context) {
        return context.getSharedPreferences("uzWxPay", 0).getString("appId", null);
    }
}
