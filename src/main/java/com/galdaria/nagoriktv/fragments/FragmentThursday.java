/*
 * Fills the Thursday page of a TV guide from the Thursday lists stored statically in
 * Constants.TVProgram. onCreateView turns each list into a String array. It passes those arrays
 * and the thumbnail list to a TVGuideAdapter on the Thursday ListView. When any checked list
 * (titles, media ids, start times, end times, thumbnails) is empty, no adapter is set and the
 * message view shows a no-data string. The lists are read only when the view is created, so they
 * must be filled first; an existing view does not follow later changes.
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

public class FragmentThursday extends Fragment {
    /**
     * layoutFonts holds the header font, loaded again in each onCreateView and applied to the
     * loading message.
     */
    Typeface layoutFonts,poweredByTxtFont,actionBarTitleFont;
    private FragmentActivity myContext;

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // Only a FragmentActivity host is stored; any other host leaves myContext as it was,
            // null on first attach.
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
        // false for attachToRoot lets the fragment manager add the returned view to the container.
        final View rootView=inflater.inflate(R.layout.fragment_thursday, container, false);

        final ProgressBar spinner=(ProgressBar)rootView.findViewById(R.id.progressBar1);
        // Visibility is set here, but the spinner is hidden again before rootView is returned.
        spinner.setVisibility(View.VISIBLE);
        final TextView loading_message=(TextView)rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        RelativeLayout videoLayout = (RelativeLayout)rootView.findViewById(R.id.video_layout);
        videoLayout.setVisibility(View.GONE);

        final ListView listView = (ListView)rootView.findViewById(R.id.lvFragment_saturday);

        ListView ListView=(ListView)getActivity().findViewById(R.id.lvFragment_saturday);
        ListView lvItems = (ListView) rootView.findViewById(R.id.lvFragment_thursday);

        // toArray fills an array of exactly the list's size in place, so the arrays share each
        // source list's length and order.
        final String[] tv_program_title=Constants.TVProgram.tvProgramTitleListForThursday.toArray(new String[Constants.TVProgram.tvProgramTitleListForThursday.size()]);
        String[] tv_program_media_id=Constants.TVProgram.tvProgramMediaIdListForThursday.toArray(new String[Constants.TVProgram.tvProgramMediaIdListForThursday.size()]);
        String[] tv_program_description=Constants.TVProgram.tvPrgramDescriptionListForThursday.toArray(new String[Constants.TVProgram.tvPrgramDescriptionListForThursday.size()]);
        final String[] tv_program_start_time=Constants.TVProgram.tvPrgramStartTimeListForThursday.toArray(new String[Constants.TVProgram.tvPrgramStartTimeListForThursday.size()]);
        final String[] tv_program_end_time=Constants.TVProgram.tvPrgramEndTimeListForThursday.toArray(new String[Constants.TVProgram.tvPrgramEndTimeListForThursday.size()]);

        spinner.setVisibility(View.GONE);
        loading_message.setVisibility(View.GONE);
        // Descriptions are not part of this test. For example, 4 titles, ids, times and thumbnails
        // with no descriptions still shows the list, while an empty thumbnail list alone is enough
        // to show the no-data message.
        if(Constants.TVProgram.tvProgramTitleListForThursday.size()!=0 && Constants.TVProgram.tvProgramMediaIdListForThursday.size()!=0 && Constants.TVProgram.tvPrgramStartTimeListForThursday.size()!=0 && Constants.TVProgram.tvPrgramEndTimeListForThursday.size()!=0 && Constants.TVProgram.tvProgramThumbnailListForThursday.size()!=0) {
            // The thumbnail list is handed over as the list object, not as an array, and
            // "/Thursday" is the last argument.
            TVGuideAdapter tvGuideAdapter = new TVGuideAdapter(getActivity(), tv_program_title, tv_program_media_id, tv_program_description, tv_program_start_time, tv_program_end_time, Constants.TVProgram.tvProgramThumbnailListForThursday, "/Thursday");
            lvItems.setAdapter(tvGuideAdapter);
        }else {
            // The no-data text appears in the loading message view that was hidden above, keeping
            // its header typeface.
            loading_message.setVisibility(View.VISIBLE);
            loading_message.setText(getString(R.string.no_data_availabe));
        }
        // Retaining the instance keeps this object across activity recreation, such as rotation,
        // without calling onCreate again. onCreateView runs again and rebuilds the view from the
        // current lists.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
