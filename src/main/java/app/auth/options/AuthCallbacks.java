package app.auth.options;

import app.auth.AuthResult;

import app.api.Api;

/**
 * Auth callbacks.
 */
public interface AuthCallbacks extends Api.Callbacks {

    /**
     * On auth failed.
     */
    void onAuthFailed();

    /**
     * On auth result.
     *
     * @param result result
     */
    void onAuthResult(AuthResult result);

}
