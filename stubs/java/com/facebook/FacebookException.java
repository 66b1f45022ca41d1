/* Stand-in for the Facebook SDK: a failed login, with the sign-in host's message. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
