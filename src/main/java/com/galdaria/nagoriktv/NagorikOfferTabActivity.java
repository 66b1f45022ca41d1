package com.galdaria.nagoriktv;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdaria.nagoriktv.fragments.FragOfferGeneral;
import com.galdaria.nagoriktv.fragments.FragOfferNagorik;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;


/**
 * The offers screen opened from the home tile: the "Nagorik Offer" tab (index 0) and the "General
 * Offer" tab (index 1), matching the tabCountOffer values the two fragments set.
 */
public class NagorikOfferTabActivity extends BaseActivity {
    Typeface actionBarTitleFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nagorik_offer_tab);
        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        initActionBar(getSupportActionBar());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TVGuideActivity.ViewPagerAdapter adapter = new TVGuideActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragOfferNagorik(), "Nagorik Offer");
        adapter.addFragment(new FragOfferGeneral(), "General Offer");
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * White action bar with a back arrow, the screen title and the logged-in user's name.
     */
    public void initActionBar(ActionBar supportActionBar) {
        @SuppressLint("InflateParams") ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.custom_actionbar_with_logged_in_user, null);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back_arrow_3);
        supportActionBar.setCustomView(actionBarLayout);
        supportActionBar.setElevation(0f);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.title_activity_offer));
        actionBarTitle.setTypeface(actionBarTitleFont);

        TextView userName = (TextView) findViewById(R.id.loggedInUser);
        userName.setText(getString(R.string.welcome_text) + " " + Constants.USER_NAME_STRING_FROM_SERVER + " !");
        userName.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            startActivity(new Intent(getApplicationContext(), MediaActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
