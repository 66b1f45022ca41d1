/*
 * Fills the Monday page of the TV guide from the static Monday lists in Constants.TVProgram;
 * nothing here loads those lists, so they must be filled before the view is created. Each list is
 * copied into an array and passed, with the thumbnail list and the "/Monday" label, to a
 * TVGuideAdapter. If any required list is empty, the no-data text is shown instead. The spinner is
 * shown and then hidden within the same onCreateView call.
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

public class FragmentMonday extends Fragment {

    //defining fonts
    Typeface actionBarTitleFont, layoutFonts, poweredByTxtFont;
    private FragmentActivity myContext;

    public FragmentMonday() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        // Keeps the host only when it is a FragmentActivity; any other host leaves myContext null.
        if(activity instanceof FragmentActivity)
            myContext =(FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The header font is loaded from the context here, which exists once the fragment is
        // attached.
        layoutFonts = AppFontUtils.getHeaderFont( getContext() );

        View rootView = inflater.inflate(R.layout.fragment_monday, container, false);

        ProgressBar spinner = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        spinner.setVisibility(View.VISIBLE);

        TextView loading_message = (TextView) rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        RelativeLayout videoLayout = (RelativeLayout) rootView.findViewById(R.id.video_layout);
        videoLayout.setVisibility(View.GONE);

        ListView view = (ListView) rootView.findViewById(R.id.lvFragment_monday);

        ListView view1 = (ListView) getActivity().findViewById(R.id.lvFragment_monday);
        // The list is looked up in this fragment's own inflated layout, and this is the view that
        // receives the adapter.
        ListView lvItems = (ListView) rootView.findViewById(R.id.lvFragment_monday);

        // The arrays are sized from the lists at this moment, so the adapter sees a copy; later
        // list changes need the view to be created again.
        String tv_program_title[] = Constants.TVProgram.tvProgramTitleListForMonday.toArray(
                new String[Constants.TVProgram.tvProgramTitleListForMonday.size()]);
        String tv_program_media_id[] =  Constants.TVProgram.tvProgramMediaIdListForMonday.toArray(
                new String[Constants.TVProgram.tvProgramMediaIdListForMonday.size()]);
        String tv_program_description[] =  Constants.TVProgram.tvPrgramDescriptionListForMonday.toArray(
                new String[Constants.TVProgram.tvPrgramDescriptionListForMonday.size()]);
        String tv_program_start_time[] =  Constants.TVProgram.tvPrgramStartTimeListForMonday.toArray(
                new String[Constants.TVProgram.tvPrgramStartTimeListForMonday.size()]);
        String tv_program_end_time[] =  Constants.TVProgram.tvPrgramEndTimeListForMonday.toArray(
                new String[Constants.TVProgram.tvPrgramEndTimeListForMonday.size()]);

        spinner.setVisibility(ProgressBar.GONE);
        loading_message.setVisibility(TextView.GONE);

        // Descriptions are not checked, but titles, media ids, start times, end times and
        // thumbnails must all be non-empty. For example, five titles with no end times shows the
        // no-data message.
        if ((Constants.TVProgram.tvProgramTitleListForMonday.size() != 0) &&
            (Constants.TVProgram.tvProgramMediaIdListForMonday.size() != 0) &&
            (Constants.TVProgram.tvPrgramStartTimeListForMonday.size() != 0) &&
            (Constants.TVProgram.tvPrgramEndTimeListForMonday.size() != 0) &&
            (Constants.TVProgram.tvProgramThumbnailListForMonday.size() != 0))
        {
            TVGuideAdapter tvGuideAdapter = new TVGuideAdapter(getActivity(), tv_program_title, tv_program_media_id,
                tv_program_description, tv_program_start_time, tv_program_end_time,
                Constants.TVProgram.tvProgramThumbnailListForMonday, "/Monday");
            lvItems.setAdapter(tvGuideAdapter);
        }
        else {
            loading_message.setVisibility(TextView.VISIBLE);
            loading_message.setText(getString(R.string.no_data_availabe));
        }

        // Asks the framework to keep this fragment instance across configuration changes; it is
        // set again each time the view is created.
        setRetainInstance(true);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
