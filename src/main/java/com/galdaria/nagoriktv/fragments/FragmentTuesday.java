/*
 * Presents the Tuesday TV guide page from the Tuesday lists held statically in
 * Constants.TVProgram. When the view is created, each list is copied to a String array. The
 * arrays, with the thumbnail list, build a TVGuideAdapter that is set on the Tuesday ListView. If
 * the title, media id, start time, end time or thumbnail list is empty, no adapter is set and a
 * no-data message is shown. Because the lists are read once per onCreateView, they need to be
 * filled before the page's view is built.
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

public class FragmentTuesday extends Fragment {
    /**
     * layoutFonts receives the header font on every view creation and styles the loading message.
     */
    Typeface layoutFonts,poweredByTxtFont,actionBarTitleFont;
    private FragmentActivity myContext;

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // myContext is assigned only for a FragmentActivity host; for any other it stays at
            // its earlier value, null at first.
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
        // The inflated view is not attached here; the fragment manager adds the returned view to
        // the container.
        final View rootView=inflater.inflate(R.layout.fragment_tuesday, container, false);

        final ProgressBar spinner=(ProgressBar)rootView.findViewById(R.id.progressBar1);
        // This visible state lasts only until the spinner is hidden further down in the same
        // method.
        spinner.setVisibility(View.VISIBLE);
        final TextView loading_message=(TextView)rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        RelativeLayout videoLayout = (RelativeLayout)rootView.findViewById(R.id.video_layout);
        videoLayout.setVisibility(View.GONE);

        final ListView listView = (ListView)rootView.findViewById(R.id.lvFragment_tuesday);

        ListView ListView=(ListView)getActivity().findViewById(R.id.lvFragment_tuesday);
        ListView lvItems = (ListView) rootView.findViewById(R.id.lvFragment_tuesday);

        // Using an exactly sized array makes toArray fill it directly, so each array keeps its
        // list's length and order.
        final String[] tv_program_title=Constants.TVProgram.tvProgramTitleListForTuesday.toArray(new String[Constants.TVProgram.tvProgramTitleListForTuesday.size()]);
        String[] tv_program_media_id=Constants.TVProgram.tvProgramMediaIdListForTuesday.toArray(new String[Constants.TVProgram.tvProgramMediaIdListForTuesday.size()]);
        String[] tv_program_description=Constants.TVProgram.tvPrgramDescriptionListForTuesday.toArray(new String[Constants.TVProgram.tvPrgramDescriptionListForTuesday.size()]);
        final String[] tv_program_start_time=Constants.TVProgram.tvPrgramStartTimeListForTuesday.toArray(new String[Constants.TVProgram.tvPrgramStartTimeListForTuesday.size()]);
        final String[] tv_program_end_time=Constants.TVProgram.tvPrgramEndTimeListForTuesday.toArray(new String[Constants.TVProgram.tvPrgramEndTimeListForTuesday.size()]);

        spinner.setVisibility(View.GONE);
        loading_message.setVisibility(View.GONE);
        // Each of these five lists must have entries; descriptions are not checked. For example, 2
        // entries in every checked list and 0 descriptions still builds the adapter, but 0 start
        // times selects the else branch.
        if(Constants.TVProgram.tvProgramTitleListForTuesday.size()!=0 && Constants.TVProgram.tvProgramMediaIdListForTuesday.size()!=0 && Constants.TVProgram.tvPrgramStartTimeListForTuesday.size()!=0 && Constants.TVProgram.tvPrgramEndTimeListForTuesday.size()!=0 && Constants.TVProgram.tvProgramThumbnailListForTuesday.size()!=0) {
            // "/Tuesday" is passed as the last argument, and the thumbnail list goes in as the
            // list itself.
            TVGuideAdapter tvGuideAdapter = new TVGuideAdapter(getActivity(), tv_program_title, tv_program_media_id, tv_program_description, tv_program_start_time, tv_program_end_time, Constants.TVProgram.tvProgramThumbnailListForTuesday, "/Tuesday");
            lvItems.setAdapter(tvGuideAdapter);
        }else {
            // The no-data text reuses the loading message view and its header typeface, which was
            // set before the view was hidden.
            loading_message.setVisibility(View.VISIBLE);
            loading_message.setText(getString(R.string.no_data_availabe));
        }
        // A retained fragment keeps this object and its fields when the activity is recreated, for
        // example on rotation. onCreateView then reads the lists again for the new view.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
