/*
 * Plain holder pairing a user key and mobile id with push-messaging keys.
 */
package com.galdaria.nagoriktv.holders;

public class EmergencyContactTokenHolder {
    public String userKey;
    public String mobileID;
    public String fcmTokenForEmergencyContact;
    public String serverKey;
}
