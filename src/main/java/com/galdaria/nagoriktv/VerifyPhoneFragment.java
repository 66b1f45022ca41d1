package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The sign-up form (user name, first and last name, phone, e-mail, password twice). SignupActivity takes
 * its view from onCreateView directly and reads and checks the fields itself, so the fragment uses only
 * what it is handed.
 */
public class VerifyPhoneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_phone, container, false);
    }
}
