package auth;

import com.velvenor.app.data.model.login.LoginResponse;

/**
 * The outcome of a sign-in: the server's answer, or the message to show when it was refused or
 * failed.
 */
public final class AuthResult {
    public final LoginResponse response;
    public final String message;

    /**
     * Both values are stored as given, without checks.
     */
    public AuthResult(LoginResponse response, String message) {
        this.response = response;
        this.message = message;
    }
}
