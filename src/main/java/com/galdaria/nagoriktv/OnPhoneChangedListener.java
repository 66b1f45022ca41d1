/*
 * Callback for code that reports a changed phone value as a string.
 */
package com.galdaria.nagoriktv;

public interface OnPhoneChangedListener {
    void onPhoneChanged(String phone);
}
