package signin;

import logging.Logger;

/** The sign-in helper's log tag, which its callers read. */
public final class SignInHelper {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    private SignInHelper() {
    }
}
