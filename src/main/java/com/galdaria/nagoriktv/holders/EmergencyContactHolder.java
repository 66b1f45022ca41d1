/*
 * Plain holder for one emergency contact's keys, names, mobile number and requested action.
 */
package com.galdaria.nagoriktv.holders;

public class EmergencyContactHolder {
    public String SerialNumber;
    public String Action;
    public String UserKey;
    public String FirstName;
    public String LastName;
    public String FullName;
    public String MobileNumber;
    public String UserName;
}
