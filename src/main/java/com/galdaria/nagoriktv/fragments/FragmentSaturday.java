/*
 * Builds the Saturday page of a TV guide from the Saturday lists held statically in
 * Constants.TVProgram. onCreateView inflates the layout and copies each list into a String array.
 * It then hands those arrays, plus the thumbnail list, to a TVGuideAdapter on the page's ListView.
 * If any of the title, media id, start time, end time or thumbnail lists is empty, no adapter is
 * set and a no-data message shows instead. The lists must be filled before the view is created,
 * because they are read once per onCreateView and not watched afterwards.
 */
package com.galdaria.nagoriktv.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.adapters.TVGuideAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

public class FragmentSaturday extends Fragment {
    /**
     * layoutFonts gets the app's header font on each onCreateView and is applied to the loading
     * message.
     */
    Typeface layoutFonts,poweredByTxtFont,actionBarTitleFont;
    private FragmentActivity myContext;

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // The activity is stored only when it is a FragmentActivity; otherwise myContext keeps
            // its earlier value, which is null on the first attach.
            myContext = (FragmentActivity) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        layoutFonts=AppFontUtils.getHeaderFont(getContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView=inflater.inflate(R.layout.fragment_saturday, container, false);

        final ProgressBar spinner=(ProgressBar)rootView.findViewById(R.id.progressBar1);
        // The spinner is shown here and hidden again further down in this same call, before
        // rootView is returned.
        spinner.setVisibility(View.VISIBLE);
        final TextView loading_message=(TextView)rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        RelativeLayout videoLayout = (RelativeLayout)rootView.findViewById(R.id.video_layout);
        videoLayout.setVisibility(View.GONE);

        final ListView listView = (ListView)rootView.findViewById(R.id.lvFragment_saturday);

        ListView ListView=(ListView)getActivity().findViewById(R.id.lvFragment_saturday);
        ListView lvItems = (ListView) rootView.findViewById(R.id.lvFragment_saturday);


        // toArray given an array of exactly the list's size fills and returns that array, so each
        // array keeps its source list's length and order.
        final String[] tv_program_title=Constants.TVProgram.tvProgramTitleListForSaturday.toArray(new String[Constants.TVProgram.tvProgramTitleListForSaturday.size()]);
        String[] tv_program_media_id=Constants.TVProgram.tvProgramMediaIdListForSaturday.toArray(new String[Constants.TVProgram.tvProgramMediaIdListForSaturday.size()]);
        String[] tv_program_description=Constants.TVProgram.tvPrgramDescriptionListForSaturday.toArray(new String[Constants.TVProgram.tvPrgramDescriptionListForSaturday.size()]);
        final String[] tv_program_start_time=Constants.TVProgram.tvPrgramStartTimeListForSaturday.toArray(new String[Constants.TVProgram.tvPrgramStartTimeListForSaturday.size()]);
        final String[] tv_program_end_time=Constants.TVProgram.tvPrgramEndTimeListForSaturday.toArray(new String[Constants.TVProgram.tvPrgramEndTimeListForSaturday.size()]);

        spinner.setVisibility(View.GONE);
        loading_message.setVisibility(View.GONE);
        // Only these five lists must be non-empty; the description list is not checked. For
        // example, 3 titles, ids, times and thumbnails with 0 descriptions still builds the
        // adapter, while 0 thumbnails sends control to the else branch even when every other list
        // has entries.
        if(Constants.TVProgram.tvProgramTitleListForSaturday.size()!=0 && Constants.TVProgram.tvProgramMediaIdListForSaturday.size()!=0 && Constants.TVProgram.tvPrgramStartTimeListForSaturday.size()!=0 && Constants.TVProgram.tvPrgramEndTimeListForSaturday.size()!=0 && Constants.TVProgram.tvProgramThumbnailListForSaturday.size()!=0) {
            // The thumbnail list is passed as the list object itself rather than as a copied
            // array, and "/Saturday" goes in as the last argument.
            TVGuideAdapter tvGuideAdapter = new TVGuideAdapter(getActivity(), tv_program_title, tv_program_media_id, tv_program_description, tv_program_start_time, tv_program_end_time, Constants.TVProgram.tvProgramThumbnailListForSaturday, "/Saturday");
            lvItems.setAdapter(tvGuideAdapter);
        }else {
            // The no-data text reuses the loading message view hidden just above, so it keeps the
            // header typeface set earlier.
            loading_message.setVisibility(View.VISIBLE);
            loading_message.setText(getString(R.string.no_data_availabe));
        }

        // Retaining the instance keeps this fragment object and its fields across activity
        // recreation such as a rotation. onCreate is then not called again, but onCreateView is,
        // so the lists are read again for each new view.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
