package com.galdaria.nagoriktv;

import android.widget.TextView;

import com.galdaria.nagoriktv.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrendingOfferActivityTest {

    @Test
    public void highlightScreenShowsThePushedText() {
        Constants.Push_Notification_Url = "Half price tickets tonight http://offers.example/tickets";
        TrendingOfferActivity activity = Robolectric.buildActivity(TrendingOfferActivity.class).setup().get();
        assertEquals(Constants.Push_Notification_Url,
                ((TextView) activity.findViewById(R.id.trendingOfferText)).getText().toString());
    }
}
