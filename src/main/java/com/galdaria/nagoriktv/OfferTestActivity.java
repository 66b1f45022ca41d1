/*
 * Shows the offer test layout and looks up its load button without attaching any listener to it.
 */
package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.widget.Button;

public class OfferTestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_test);

      Button  b1 = (Button) findViewById(R.id.btn_load);
    }
}
