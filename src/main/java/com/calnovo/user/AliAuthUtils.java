/*
 * Converts dp to whole pixels by screen density, rounding half up: 10 dp at density 2.75 gives
 * 27.5 + 0.5, cut to 28.
 */
package com.calnovo.user;

import android.content.Context;

public class AliAuthUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
