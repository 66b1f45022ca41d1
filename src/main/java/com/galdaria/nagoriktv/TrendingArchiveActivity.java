/*
 * Shows eight lists in one swipeable pager under a tab strip: four Top lists for news, shows,
 * sports and top rated, then four matching lists whose tab titles come from the saved-variant
 * strings. It reuses TVGuideActivity.ViewPagerAdapter, so tab i takes its title from the i-th
 * addFragment call. onCreate loads the action-bar font before initActionBar so the custom title
 * gets it. The Up button closes the screen and opens MediaActivity.
 */
package com.galdaria.nagoriktv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdaria.nagoriktv.fragments.TopNewsFragment;
import com.galdaria.nagoriktv.fragments.TopNewsFragment1;
import com.galdaria.nagoriktv.fragments.TopRateFragment;
import com.galdaria.nagoriktv.fragments.TopRateFragment1;
import com.galdaria.nagoriktv.fragments.TopShowsFragment;
import com.galdaria.nagoriktv.fragments.TopShowsFragment1;
import com.galdaria.nagoriktv.fragments.TopSportsFragment;
import com.galdaria.nagoriktv.fragments.TopSportsFragment1;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;


public class TrendingArchiveActivity extends BaseActivity {
    Typeface actionBarTitleFont, layoutFonts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_archive);
        // Assigned before initActionBar, which applies it to the title view.
        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        initActionBar(getSupportActionBar());

        // The paged Top lists first, then the saved Top lists, as tabs over one pager.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Tab order equals addFragment order: the four live lists sit at positions 0 to 3 and the
        // saved ones at 4 to 7.
        TVGuideActivity.ViewPagerAdapter adapter = new TVGuideActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TopNewsFragment(), getString(R.string.tops_tab_news));
        adapter.addFragment(new TopShowsFragment(), getString(R.string.tops_tab_shows));
        adapter.addFragment(new TopSportsFragment(), getString(R.string.tops_tab_sports));
        adapter.addFragment(new TopRateFragment(), getString(R.string.tops_tab_top_rated));
        adapter.addFragment(new TopNewsFragment1(), getString(R.string.tops_tab_news_saved));
        adapter.addFragment(new TopShowsFragment1(), getString(R.string.tops_tab_shows_saved));
        adapter.addFragment(new TopSportsFragment1(), getString(R.string.tops_tab_sports_saved));
        adapter.addFragment(new TopRateFragment1(), getString(R.string.tops_tab_top_rated_saved));
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Runs after setAdapter so the tabs are built from the adapter's eight page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Same white custom action bar as TVGuideActivity except for the title string; textView14 is
     * looked up only after setCustomView has attached the inflated layout.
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
        actionBarTitle.setText(getString(R.string.archive_action_bar));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            // Up closes this screen and then starts MediaActivity explicitly, so the user lands
            // there whichever screen opened this one.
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
