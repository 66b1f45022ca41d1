/*
 * Shows the activity_trending_tv_guide layout under the shared white custom action bar titled with
 * the TV guide string. Nothing else is loaded here; the layout resource supplies all the content.
 * Up closes the screen and starts MediaActivity.
 */
package com.galdaria.nagoriktv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

public class TrendingTvGuideActivity extends BaseActivity {
    Typeface actionBarTitleFont, layoutFonts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_tv_guide);
        initActionBar(getSupportActionBar());
    }

    /**
     * Inflates the custom action bar and hides the default title, then fills textView14, which
     * only becomes reachable after setCustomView.
     */
    public void initActionBar(ActionBar supportActionBar) {
        @SuppressLint("InflateParams") ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.custom_actiobar,
                null);
        supportActionBar.setElevation(0f);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);

        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back_arrow_3);
        supportActionBar.setCustomView(actionBarLayout);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.tv_guide));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            // finish runs first, then MediaActivity is started as a new entry, whatever screen
            // opened this one.
            case android.R.id.home:
                finish();
                startActivity(new Intent(getApplicationContext(),MediaActivity.class));
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }
}
