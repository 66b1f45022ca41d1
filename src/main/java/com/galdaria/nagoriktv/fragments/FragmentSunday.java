/*
 * Shows the Sunday TV guide page, reading the Sunday lists kept statically in Constants.TVProgram.
 * When its view is created, each list is copied into a String array. The arrays and the thumbnail
 * list then go to a TVGuideAdapter set on the Sunday ListView. An empty title, media id, start
 * time, end time or thumbnail list leaves the list without an adapter and shows a no-data message.
 * The static lists have to be filled before onCreateView runs, since later changes are not picked
 * up by an existing view.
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

public class FragmentSunday extends Fragment {
    /**
     * layoutFonts is refreshed with the header font every time a view is created and is used for
     * the message text.
     */
    Typeface layoutFonts,poweredByTxtFont,actionBarTitleFont;
    private FragmentActivity myContext;

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // A non-FragmentActivity host leaves myContext unchanged, which is null if nothing was
            // stored before.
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
        // The layout is inflated without attaching it, because the fragment manager places the
        // returned view into the container.
        final View rootView=inflater.inflate(R.layout.fragment_sunday, container, false);

        final ProgressBar spinner=(ProgressBar)rootView.findViewById(R.id.progressBar1);
        // The spinner is made visible, then hidden again below before this method returns.
        spinner.setVisibility(View.VISIBLE);
        final TextView loading_message=(TextView)rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        RelativeLayout videoLayout = (RelativeLayout)rootView.findViewById(R.id.video_layout);
        videoLayout.setVisibility(View.GONE);

        final ListView listView = (ListView)rootView.findViewById(R.id.lvFragment_saturday);

        ListView ListView=(ListView)getActivity().findViewById(R.id.lvFragment_saturday);
        ListView lvItems = (ListView) rootView.findViewById(R.id.lvFragment_sunday);

        // Passing an array sized to the list lets toArray fill that same array, so every array
        // matches its list's length and order.
        final String[] tv_program_title=Constants.TVProgram.tvProgramTitleListForSunday.toArray(new String[Constants.TVProgram.tvProgramTitleListForSunday.size()]);
        String[] tv_program_media_id=Constants.TVProgram.tvProgramMediaIdListForSunday.toArray(new String[Constants.TVProgram.tvProgramMediaIdListForSunday.size()]);
        String[] tv_program_description=Constants.TVProgram.tvPrgramDescriptionListForSunday.toArray(new String[Constants.TVProgram.tvPrgramDescriptionListForSunday.size()]);
        final String[] tv_program_start_time=Constants.TVProgram.tvPrgramStartTimeListForSunday.toArray(new String[Constants.TVProgram.tvPrgramStartTimeListForSunday.size()]);
        final String[] tv_program_end_time=Constants.TVProgram.tvPrgramEndTimeListForSunday.toArray(new String[Constants.TVProgram.tvPrgramEndTimeListForSunday.size()]);

        spinner.setVisibility(View.GONE);
        loading_message.setVisibility(View.GONE);
        // The check covers titles, media ids, start times, end times and thumbnails, but not
        // descriptions. For example, 5 entries in each checked list with an empty description list
        // still builds the adapter; a single empty checked list chooses the else branch.
        if(Constants.TVProgram.tvProgramTitleListForSunday.size()!=0 && Constants.TVProgram.tvProgramMediaIdListForSunday.size()!=0 && Constants.TVProgram.tvPrgramStartTimeListForSunday.size()!=0 && Constants.TVProgram.tvPrgramEndTimeListForSunday.size()!=0 && Constants.TVProgram.tvProgramThumbnailListForSunday.size()!=0) {
            // The thumbnails are passed as the list itself, with "/Sunday" as the final argument.
            TVGuideAdapter tvGuideAdapter = new TVGuideAdapter(getActivity(), tv_program_title, tv_program_media_id, tv_program_description, tv_program_start_time, tv_program_end_time, Constants.TVProgram.tvProgramThumbnailListForSunday, "/Sunday");
            lvItems.setAdapter(tvGuideAdapter);

        }else {
            // The hidden loading message view is reused for the no-data text and keeps its header
            // typeface.
            loading_message.setVisibility(View.VISIBLE);
            loading_message.setText(getString(R.string.no_data_availabe));
        }

        // With the instance retained, this object and its fields survive activity recreation such
        // as a configuration change. onCreateView still runs for each new view and reads the lists
        // again.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
