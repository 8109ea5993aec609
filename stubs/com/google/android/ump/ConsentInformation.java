// Stand-in for the UMP consent SDK (com.google.android.ump): it is not served and its servers are
// not reachable here. Consent is not required, so no form is ever shown.
package com.google.android.ump;

import android.app.Activity;

import consent.form.FormError;

/** Every update finds consent not required. */
public final class ConsentInformation {
    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
