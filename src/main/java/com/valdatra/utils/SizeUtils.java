package com.valdatra.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import com.valdatra.utils.context.ApplicationContextHolder;

public class SizeUtils {

    /**
     * Converts density pixels to screen pixels in contrast to {@link #PxToDp}
     */
    public static float dpToPx(final float dp) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Converts screen pixels to density pixels in contrast to {@link #dpToPx}
     */
    public static float PxToDp(final float px){

        // Inverse of dpToPx: at density 2, 96 px gives 48 dp.
        return px / getResources().getDisplayMetrics().density;
    }

    /**
     * Converts scaled pixels for text to screen pixels in contrast to {@link #pxToSp}
     */
    public static float spToPx(final float sp) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Converts screen pixels to text pixels in contrast to {@link #spToPx}
     */
    public static float pxToSp(final float px){

        // scaledDensity includes the user's font scale, so the result differs from PxToDp whenever
        // that scale is not 1.
        return px / getResources().getDisplayMetrics().scaledDensity;
    }

    public static float dpToSp(final float dp) {

        // Converts dp to px, then px to sp. The result equals dp when the font scale is 1.
        return dpToPx(dp) / getResources().getDisplayMetrics().scaledDensity;
    }

    private static Resources getResources(){

        return ApplicationContextHolder.getInstance().getContext().getResources();
    }
}
