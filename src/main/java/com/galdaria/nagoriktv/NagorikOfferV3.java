/*
 * Shows the activity_nagorik_offer_v3 layout and adds no behaviour of its own.
 */
package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class NagorikOfferV3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nagorik_offer_v3);
    }
}
