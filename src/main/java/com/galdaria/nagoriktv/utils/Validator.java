package com.galdaria.nagoriktv.utils;

import android.util.Patterns;

public class Validator {

    /** True for a well-formed e-mail address; null or empty is not one. */
    public boolean isValidMail(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
