// Stand-in for firebase-auth's internal MFA enrollment record (firebase-auth is not served here):
// the members the app's conversion to a second factor reads.
package com.google.android.gms.internal.firebase_auth_api;

public class zzady {
    /** Enrollment time. */
    public long zza() {
        return 0L;
    }

    /** TOTP info, or null. */
    public zzaet zzc() {
        return null;
    }

    /** Display name. */
    public String zzd() {
        return null;
    }

    /** Enrollment id. */
    public String zze() {
        return null;
    }

    /** Phone number, or null. */
    public String zzf() {
        return null;
    }
}
