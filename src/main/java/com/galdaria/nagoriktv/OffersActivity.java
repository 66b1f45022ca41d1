/*
 * Shows offer videos in a list built from parallel lists in Constants.Offers; the activity makes
 * no network request itself. httpUrlJsonParse refills the url, title, description and thumbnail
 * lists from a JSON array, but it never touches offersMediaIdList. onCreate joins the lists by
 * index, so each list must be at least as long as the media id list. The action bar gets a custom
 * layout showing the title and the logged-in user's name, and the home button closes the screen.
 */
package com.galdaria.nagoriktv;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdaria.nagoriktv.adapters.OffersAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Model_Offer;
import com.galdaria.nagoriktv.utils.archiveVideoUtils.ContentDownloadUtils;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class OffersActivity extends BaseActivity {
    Typeface actionBarTitleFont,layoutFonts,headerFonts;

    Button b1;

    String mCurFilter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        headerFonts = AppFontUtils.getHeaderFont(this);

        initActionBar(getSupportActionBar());

        Constants.fragmentFlag = "offers";
        final ProgressBar spinner = (ProgressBar) findViewById(R.id.progressBar1);
        spinner.setVisibility(View.VISIBLE);

        final TextView loading_message = (TextView) findViewById(R.id.loading_message);
        loading_message.setTypeface(headerFonts);
        ListView view = (ListView) findViewById(R.id.lvFragment1);
        // Each list is copied to an array of its own size; row i takes element i from each array.
        final String[] httpUrls = Constants.Offers.httpUrlList.toArray(new String[Constants.Offers.httpUrlList.size()]);
        final String[] httpTitles = Constants.Offers.httpTitleList.toArray(new String[Constants.Offers.httpTitleList.size()]);
        final String[] mediaIds = Constants.Offers.offersMediaIdList.toArray(new String[Constants.Offers.offersMediaIdList.size()]);
        final String[] httpDescriptions = Constants.Offers.httpDescriptionList.toArray(new String[Constants.Offers.httpDescriptionList.size()]);
        ArrayList<Model_Offer> offers = new ArrayList<>();
        for (int i = 0; i < mediaIds.length; i++) {
            // The "Video_" prefix is removed and the rest parsed, e.g. "Video_42" gives 42;
            // anything left that is not an integer throws NumberFormatException. No thumbnail is
            // passed.
            offers.add(new Model_Offer(Integer.parseInt(mediaIds[i].replace("Video_", "")), httpTitles[i], httpDescriptions[i], null, httpUrls[i]));
        }
        view.setAdapter(new OffersAdapter(this, offers));
        // The list is built synchronously, so the spinner and message are hidden right after the
        // adapter is set.
        spinner.setVisibility(View.GONE);
        loading_message.setVisibility(View.GONE);
    }


    /**
     * Reads FileUrl, Title, Description and ThumbnailUrl from each object into the lists, keeping
     * the array order. A missing key throws, which stops parsing and leaves the lists partly
     * refilled. Thumbnail entries are stored as title + "~" + url and passed to
     * ContentDownloadUtils along with "/Offers" and "/Nagorik".
     */
    public static void httpUrlJsonParse(String jsonObject) throws Exception {
        JSONArray array = new JSONArray(jsonObject);
        Constants.Offers.httpUrlList.clear();
        Constants.Offers.httpTitleList.clear();
        Constants.Offers.httpDescriptionList.clear();
        Constants.Offers.httpThumbnailList.clear();

        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            String httpUrl = json.getString("FileUrl");
            String httpTitle = json.getString("Title");
            String httpDescription = json.getString("Description");
            String thumbNailUrl = json.getString("ThumbnailUrl");
            Constants.Offers.httpUrlList.add(httpUrl);
            Constants.Offers.httpTitleList.add(httpTitle);
            Constants.Offers.httpDescriptionList.add(httpDescription);
            Constants.Offers.httpThumbnailList.add(httpTitle + "~" + thumbNailUrl);
        }
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.Offers.httpThumbnailList, "/Offers", "/Nagorik");
    }

    public void initActionBar(ActionBar mActionBar) {
        ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.custom_actionbar_with_logged_in_user, null);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setHomeAsUpIndicator(R.drawable.back);
        mActionBar.setCustomView(actionBarLayout);
        mActionBar.setBackgroundDrawable(new ColorDrawable(-9785116));
        // The title and user TextViews belong to the custom view set just above, so these lookups
        // come after setCustomView.
        TextView actionBarTitle = (TextView) findViewById(R.id.textView14);
        actionBarTitle.setText(getString(R.string.title_activity_offer));
        actionBarTitle.setTypeface(actionBarTitleFont);

        TextView actionBarUserName = (TextView) findViewById(R.id.loggedInUser);
        actionBarUserName.setText("Welcome " + Constants.USER_NAME_STRING_FROM_SERVER + " !");
        actionBarUserName.setTypeface(actionBarTitleFont);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {

            // The up arrow closes this screen; every other item goes to the superclass.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

}
