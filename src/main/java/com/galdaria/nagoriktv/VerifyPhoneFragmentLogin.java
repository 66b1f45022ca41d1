package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The phone field of the dialog that LoginActivity shows when a Facebook user has no account yet.
 * LoginActivity takes its view from onCreateView directly and checks the number itself.
 */
public class VerifyPhoneFragmentLogin extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_phone_login, container, false);
    }
}
