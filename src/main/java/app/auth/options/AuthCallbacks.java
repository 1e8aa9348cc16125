package app.auth.options;

import app.auth.AuthResult;

import com.google.android.gms.common.api.Api;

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
