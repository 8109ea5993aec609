// Stand-in for the UMP consent SDK (com.google.android.ump): it is not served and its servers are
// not reachable here. Consent is not required, so no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consent.form.ConsentForm;
import consent.form.ConsentFormLoadFailureListener;
import consent.form.ConsentFormLoadSuccessListener;
import consent.form.FormError;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form can be built when consent is not required: the failure listener hears so. */
    public static void loadConsentForm(Context context, ConsentFormLoadSuccessListener onSuccess,
            ConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built."));
    }

    /** Consent is not required: nothing is shown, and the listener hears at once, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }
}
