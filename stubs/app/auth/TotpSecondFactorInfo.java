// Stand-in for Firebase's TotpMultiFactorInfo (firebase-auth is not served here).
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaet;

public final class TotpSecondFactorInfo extends SecondFactorInfo {
    public final zzaet totpInfo;

    public TotpSecondFactorInfo(String uid, String displayName, long enrollmentTimestamp, zzaet totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}
