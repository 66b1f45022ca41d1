package com.galdaria.nagoriktv;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.galdaria.nagoriktv.fragments.NewsFrag;
import com.galdaria.nagoriktv.fragments.ShowsFrag;
import com.galdaria.nagoriktv.fragments.SportsFrag;
import com.galdaria.nagoriktv.fragments.TopsFrag;
import com.galdaria.nagoriktv.utils.Constants;


/**
 * The video archive: tabs News, Shows, Sports and Tops (pages 0 to 3, the indexes the tab fragments
 * record in Constants.tabCount), opened from the videos-on-demand tile of MediaActivity.
 */
public class ArchiveVideoActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_video);

        initActionBar(getSupportActionBar());

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Reopens on the tab that was shown last.
        viewPager.setCurrentItem(Constants.tabCount);
    }

    private void setupViewPager(ViewPager viewPager) {
        TVGuideActivity.ViewPagerAdapter adapter = new TVGuideActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new NewsFrag(), getString(R.string.archive_tab_news));
        adapter.addFragment(new ShowsFrag(), getString(R.string.archive_tab_shows));
        adapter.addFragment(new SportsFrag(), getString(R.string.archive_tab_sports));
        adapter.addFragment(new TopsFrag(), getString(R.string.archive_tab_tops));
        viewPager.setAdapter(adapter);
    }

    public void initActionBar(ActionBar supportActionBar) {
        supportActionBar.setTitle(R.string.archive_video_title);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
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
