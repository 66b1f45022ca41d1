/*
 * Fills the Friday page of the TV guide from the static Friday lists in Constants.TVProgram;
 * nothing here loads those lists, so they must be filled before the view is created. The lists are
 * copied into arrays and passed, with the thumbnail list and the "/Friday" label, to a
 * TVGuideAdapter. If any required list is empty, a no-data message is shown instead. The spinner
 * is shown and hidden in the same call, so it ends up hidden.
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


public class FragmentFriday extends Fragment{

    //defining fonts
    Typeface actionBarTitleFont, layoutFonts, poweredByTxtFont;
    private FragmentActivity myContext;

    public FragmentFriday() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        // Stores the host only when it is a FragmentActivity; otherwise myContext stays null.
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
        // getContext() is available here because onCreateView runs after the fragment is attached.
        layoutFonts = AppFontUtils.getHeaderFont( getContext() );

        View rootView = inflater.inflate(R.layout.fragment_friday, container, false);

        ProgressBar spinner = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        spinner.setVisibility(View.VISIBLE);

        TextView loading_message = (TextView) rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        RelativeLayout videoLayout = (RelativeLayout) rootView.findViewById(R.id.video_layout);
        videoLayout.setVisibility(View.GONE);

        ListView lvItems = (ListView) rootView.findViewById(R.id.lvFragment_friday);

        // toArray copies the lists as they are now, so later changes to the Constants lists do not
        // reach this adapter until the view is created again.
        String tv_program_title[] = Constants.TVProgram.tvProgramTitleListForFriday.toArray(
                new String[Constants.TVProgram.tvProgramTitleListForFriday.size()]);
        String tv_program_media_id[] =  Constants.TVProgram.tvProgramMediaIdListForFriday.toArray(
                new String[Constants.TVProgram.tvProgramMediaIdListForFriday.size()]);
        String tv_program_description[] =  Constants.TVProgram.tvPrgramDescriptionListForFriday.toArray(
                new String[Constants.TVProgram.tvPrgramDescriptionListForFriday.size()]);
        String tv_program_start_time[] =  Constants.TVProgram.tvPrgramStartTimeListForFriday.toArray(
                new String[Constants.TVProgram.tvPrgramStartTimeListForFriday.size()]);
        String tv_program_end_time[] =  Constants.TVProgram.tvPrgramEndTimeListForFriday.toArray(
                new String[Constants.TVProgram.tvPrgramEndTimeListForFriday.size()]);

        spinner.setVisibility(ProgressBar.GONE);
        loading_message.setVisibility(TextView.GONE);

        // The description list is not checked, but the other five must be non-empty. For example,
        // three titles with zero thumbnails still shows the no-data message.
        if ((Constants.TVProgram.tvProgramTitleListForFriday.size() != 0) &&
            (Constants.TVProgram.tvProgramMediaIdListForFriday.size() != 0) &&
            (Constants.TVProgram.tvPrgramStartTimeListForFriday.size() != 0) &&
            (Constants.TVProgram.tvPrgramEndTimeListForFriday.size() != 0) &&
            (Constants.TVProgram.tvProgramThumbnailListForFriday.size() != 0))
        {
            TVGuideAdapter tvGuideAdapter = new TVGuideAdapter(getActivity(), tv_program_title, tv_program_media_id,
                tv_program_description, tv_program_start_time, tv_program_end_time,
                Constants.TVProgram.tvProgramThumbnailListForFriday, "/Friday");
            lvItems.setAdapter(tvGuideAdapter);
        }
        else {
            loading_message.setVisibility(TextView.VISIBLE);
            loading_message.setText(getString(R.string.no_data_availabe));
        }

        // Keeps this fragment instance across configuration changes; it is called again each time
        // the view is created.
        setRetainInstance(true);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
