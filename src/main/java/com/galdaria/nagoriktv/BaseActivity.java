package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galdaria.nagoriktv.managers.LanguageManager;

/** The app's screens: applies the chosen language before a screen builds its views. */
public class BaseActivity extends AppCompatActivity {

    protected LanguageManager languageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageManager = new LanguageManager(this);
        languageManager.setLanguage(getResources());
    }
}
