/*
 * Shows the activity_url_http_view layout and nothing more, on a plain AppCompatActivity rather
 * than BaseActivity.
 */
package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class UrlHttpViewActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_http_view);
    }

}
