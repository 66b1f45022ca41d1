/*
 * Switches the app resources' locale to a language code by updating their Configuration with a new
 * Locale. The instance method uses the code stored in Constants.CURRENT_LANGUAGE and turns an
 * empty value into English. The static method takes the code directly.
 */
package com.galdaria.nagoriktv.managers;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.galdaria.nagoriktv.utils.Constants;

import java.util.Locale;

public class LanguageManager {

    Activity activity;

    public LanguageManager(Activity activity) {
        this.activity = activity;
    }

    public void setLanguage(Resources resources){
        // The default is written back, so later reads of CURRENT_LANGUAGE see "en" too.
        if("".equals(Constants.CURRENT_LANGUAGE)) {
            Constants.CURRENT_LANGUAGE = "en";
        }


        Locale mLocal=new Locale(Constants.CURRENT_LANGUAGE);
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = mLocal;
        resources.updateConfiguration(conf, dm);
    }


    public static void setLanguage(String lang, Resources resources){


        Locale mLocal=new Locale(lang);
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = mLocal;
        resources.updateConfiguration(conf, dm);
    }

}
