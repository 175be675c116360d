package auth.config;

import codes.RequestCode;

import com.google.android.gms.common.api.Scope;

public abstract class AuthRequestCodes {
    /**
     * Only this code, built with 7, is kept and reachable from other classes.
     */
    public static final RequestCode requestCodes = new RequestCode(7);

    // Constructed once at class load; the results are not kept
    static {
        new RequestCode(8);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
