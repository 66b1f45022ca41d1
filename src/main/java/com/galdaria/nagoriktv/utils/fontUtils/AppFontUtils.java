/*
 * Static helpers that load Typefaces from the app's assets "fonts" folder. Each call builds a new
 * Typeface, and the header and body getters load the same Roboto-Regular file.
 */
package com.galdaria.nagoriktv.utils.fontUtils;

import android.content.Context;
import android.graphics.Typeface;

public class AppFontUtils {
    public static Typeface getActionBarFont(Context context){
        // The asset name contains a space and must match the file name exactly.
        Typeface mActionBarTitleFont = Typeface.createFromAsset(context.getAssets(),"fonts/coolvetica rg.ttf");

        return mActionBarTitleFont;
    }

    public static Typeface getHeaderFont(Context context){
        Typeface mActionBarTitleFont = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
        return mActionBarTitleFont;
    }

    public static Typeface getBodyFont(Context context){
        Typeface mActionBarTitleFont = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
        return mActionBarTitleFont;
    }
}
