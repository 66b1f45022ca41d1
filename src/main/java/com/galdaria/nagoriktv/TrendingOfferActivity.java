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

import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

/**
 * Opened from the highlights push: shows the pushed text, kept in Constants.Push_Notification_Url.
 */
public class TrendingOfferActivity extends BaseActivity {
    Typeface actionBarTitleFont, layoutFonts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_offer);
        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        initActionBar(getSupportActionBar());

        TextView highlight = (TextView) findViewById(R.id.trendingOfferText);
        highlight.setTypeface(layoutFonts);
        highlight.setText(Constants.Push_Notification_Url);
    }

    /**
     * Sets a white action bar with a back arrow and a custom title view in place of the default
     * title.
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
        actionBarTitle.setText(getString(R.string.title_activity_offer));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            // Up closes this screen and opens MediaActivity, as its siblings do.
            case android.R.id.home:
                finish();
                startActivity(new Intent(getApplicationContext(), MediaActivity.class));
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }
}
