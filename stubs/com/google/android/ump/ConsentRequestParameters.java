// Stand-in for the UMP consent SDK (com.google.android.ump): it is not served and its servers are
// not reachable here. Consent is not required, so no form is ever shown.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
