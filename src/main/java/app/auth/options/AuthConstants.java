/*
 * Defines AUTH_API, the client key built by AuthClientBuilder that pairs AuthClient with
 * EmptyAuthOptions; class initialization also constructs "profile" and "email" Scope instances.
 */
package app.auth.options;

import com.google.android.gms.common.api.Scope;

import app.auth.AuthClient;

import com.google.android.gms.common.api.Api;

/**
 * Auth registry options constants.
 */
public final class AuthConstants {

    /**
     * Auth API.
     */
    public static final Api.ClientKey<AuthClient, EmptyAuthOptions> AUTH_API = new AuthClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }

}
