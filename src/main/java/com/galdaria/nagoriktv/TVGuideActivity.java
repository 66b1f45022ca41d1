/*
 * Shows a seven-page weekly TV guide in a swipeable pager, with a tab strip labelled for today and
 * each of the next six days. onCreate loads the fonts and sets up a custom action bar. It then
 * computes the seven tab titles into the dayFromToday fields and builds the pager through the
 * nested ViewPagerAdapter, which pairs each fragment with its title by list position. The titles
 * must be computed before setupViewPager, because the adapter copies the field values as they
 * stand at that moment. Two pairs of arrow views step the pager back or forward, and the Up button
 * closes the screen.
 */
package com.galdaria.nagoriktv;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaria.nagoriktv.fragments.FragmentFriday;
import com.galdaria.nagoriktv.fragments.FragmentMonday;
import com.galdaria.nagoriktv.fragments.FragmentSaturday;
import com.galdaria.nagoriktv.fragments.FragmentSunday;
import com.galdaria.nagoriktv.fragments.FragmentThursday;
import com.galdaria.nagoriktv.fragments.FragmentTuesday;
import com.galdaria.nagoriktv.fragments.FragmentWednesday;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TVGuideActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles for day offsets 0 to 6 from today, each "DAYNAME\nTODAY" or "DAYNAME\nDD MMM" in
     * upper case; getFutureDayNameFromToday fills them and setupViewPager reads each one once.
     */
    private String dayFromToday0, dayFromToday1, dayFromToday2, dayFromToday3;
    private String dayFromToday4, dayFromToday5, dayFromToday6;
    Typeface actionBarTitleFont, layoutFonts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_guide);

         // The fonts are loaded first because initActionBar reads actionBarTitleFont and the tab
         // loop at the end of onCreate reads layoutFonts.
         actionBarTitleFont = AppFontUtils.getActionBarFont(this);
         layoutFonts = AppFontUtils.getBodyFont(this);

        initActionBar(getSupportActionBar());
        // Must run before setupViewPager; otherwise the adapter would receive null titles.
        getFutureDayNameFromToday();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first page, whose title is the offset 0 entry marked TODAY.
        tabLayout.getTabAt(0).select();
        // setElevation exists on views only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayout.setElevation(0f);
        }

        LinearLayout leftNav = (LinearLayout) findViewById(R.id.left_nav);
        LinearLayout rightNav = (LinearLayout) findViewById(R.id.right_nav);
        leftNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager.getCurrentItem();
                // Steps one page back; on the first page it sets page 0 again, so the pager stays
                // where it is.
                if (tab > 0) {
                    tab--;
                    viewPager.setCurrentItem(tab);
                } else if (tab == 0) {
                    viewPager.setCurrentItem(tab);
                }
            }
        });

        rightNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager.getCurrentItem();
                // Adds one; ViewPager clamps an index past the last page, so a tap on page 6
                // leaves the pager on page 6.
                tab = ++tab;
                viewPager.setCurrentItem(tab);

            }
        });

        // A second pair of arrow buttons repeats the same back and forward stepping as left_nav
        // and right_nav.
        ImageButton leftNav1 = (ImageButton)findViewById(R.id.left_nav1);
        ImageButton rightNav1 = (ImageButton)findViewById(R.id.right_nav1);
        leftNav1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager.getCurrentItem();
                if (tab > 0) {
                    tab--;
                    viewPager.setCurrentItem(tab);
                } else if (tab == 0) {
                    viewPager.setCurrentItem(tab);
                }
            }
        });

        rightNav1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager.getCurrentItem();
                tab = ++tab;
                viewPager.setCurrentItem(tab);

            }
        });


        //Custom Font Change for TabLayout
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        // The tab strip is child 0 of the TabLayout and holds one view per tab; this must run
        // after setupWithViewPager, which creates those tab views, and it sets layoutFonts only on
        // TextViews found directly inside a tab.
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildrenCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildrenCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView)tabViewChild).setTypeface(layoutFonts);
                }
            }
        }
    }

    /**
     * Picks a tab from the current weekday on a Saturday-first scale: Saturday maps to 0, Sunday
     * to 1 and so on up to Friday at 6, so a Wednesday selects tab 4; any other value falls back
     * to tab 0.
     */
    private void selectFragment() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                TabLayout.Tab tab1 = tabLayout.getTabAt(1);
                tab1.select();
                break;
            case Calendar.MONDAY:
                TabLayout.Tab tab2 = tabLayout.getTabAt(2);
                tab2.select();
                break;
            case Calendar.TUESDAY:
                TabLayout.Tab tab3 = tabLayout.getTabAt(3);
                tab3.select();
                break;
            case Calendar.WEDNESDAY:
                TabLayout.Tab tab4 = tabLayout.getTabAt(4);
                tab4.select();
                break;
            case Calendar.THURSDAY:
                TabLayout.Tab tab5 = tabLayout.getTabAt(5);
                tab5.select();
                break;
            case Calendar.FRIDAY:
                TabLayout.Tab tab6 = tabLayout.getTabAt(6);
                tab6.select();
                break;
            case Calendar.SATURDAY:
                TabLayout.Tab tab7 = tabLayout.getTabAt(0);
                tab7.select();
                break;
            default:
                TabLayout.Tab tabDefault = tabLayout.getTabAt(0);
                tabDefault.select();
        }

    }

    /**
     * Adds the seven day fragments in a fixed Saturday-to-Friday order, each paired with the title
     * at the same position, so page i is labelled with the i-th dayFromToday title.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new FragmentSaturday(), dayFromToday0);
        adapter.addFragment(new FragmentSunday(), dayFromToday1);
        adapter.addFragment(new FragmentMonday(), dayFromToday2);
        adapter.addFragment(new FragmentTuesday(), dayFromToday3);
        adapter.addFragment(new FragmentWednesday(), dayFromToday4);
        adapter.addFragment(new FragmentThursday(), dayFromToday5);
        adapter.addFragment(new FragmentFriday(), dayFromToday6);

        viewPager.setAdapter(adapter);
    }


    /**
     * Static, so other screens can build it without a TVGuideActivity instance; two parallel lists
     * keep each fragment and its title at the same index, and the page count is the size of the
     * fragment list.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance added earlier instead of creating a new one on each call.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both lists grow together, so getPageTitle(i) always matches getItem(i); adding after the
         * adapter is attached would change getCount without telling the pager.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void getFutureDayNameFromToday() {
        // Offsets 0 to 6 each call getNameOfDayOfWeek and upper-case the result; if a call throws,
        // the error is printed and passed to ExceptionManager, and that title and every later one
        // stay null.
        try {
            dayFromToday0 = getNameOfDayOfWeek(0).toUpperCase();
            dayFromToday1 = getNameOfDayOfWeek(1).toUpperCase();
            dayFromToday2 = getNameOfDayOfWeek(2).toUpperCase();
            dayFromToday3 = getNameOfDayOfWeek(3).toUpperCase();
            dayFromToday4 = getNameOfDayOfWeek(4).toUpperCase();
            dayFromToday5 = getNameOfDayOfWeek(5).toUpperCase();
            dayFromToday6 = getNameOfDayOfWeek(6).toUpperCase();
        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER,ex);
        }

    }

    private String getNameOfDayOfWeek(int noOfDaysFromToday) {
        Calendar calendar = Calendar.getInstance();
        // add, unlike roll, carries over month and year ends, so an offset of 3 from the last day
        // of a year lands in the new year.
        calendar.add(Calendar.DAY_OF_YEAR, noOfDaysFromToday);
        // The weekday name is always English, while the date part below is formatted by
        // SimpleDateFormat in the device's default locale.
        String NameOfTheDay = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);

        //Date with Day
        String dayAndDateFormating;
        int dateInt = noOfDaysFromToday;
        // Offset 0 yields the weekday followed by TODAY; any other offset yields the weekday
        // followed by a two-digit day and the short month name, upper-cased, so month text can
        // differ by locale.
        if(dateInt==0){
            dayAndDateFormating = "TODAY";
        }
        else{
            dayAndDateFormating = new SimpleDateFormat("dd MMM").format(calendar.getTime()).toUpperCase();
        }
        return NameOfTheDay + "\n" + dayAndDateFormating;
    }


    /**
     * The custom view is inflated with no parent and attached by setCustomView, and only after
     * that can findViewById reach textView14 inside it, so the title lookup has to stay below
     * setCustomView; the back-arrow drawable replaces the default Up indicator and the bar's own
     * title is hidden in favour of the custom one.
     */
    public void initActionBar(ActionBar supportActionBar) {
        @SuppressLint("InflateParams") ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.custom_actiobar,
                null);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayShowCustomEnabled(true);

        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back_arrow_3);

        supportActionBar.setCustomView(actionBarLayout);
        supportActionBar.setElevation(0f);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.tv_guide));
        actionBarTitle.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            // Up simply finishes this screen with no explicit target; any other item goes to the
            // base class, whose result is returned.
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

}
