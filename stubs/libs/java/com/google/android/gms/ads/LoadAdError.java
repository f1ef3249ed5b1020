// Stand-in for com.google.android.gms:play-services-ads (AdMob, not served here): every load fails, nothing is shown.
package com.google.android.gms.ads;

public class LoadAdError {
    /** The code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
