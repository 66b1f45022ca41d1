/*
 * Plain holder for a chat message's sender, session, time and text.
 */
package com.galdaria.nagoriktv.holders;

import java.util.Date;

public class CustomMessage {
    public String UserName;
    public String ChatSession;
    public Date Date;
    public String Message;
}
