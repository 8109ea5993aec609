// Stand-in for firebase-auth's internal TOTP enrollment info (firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api;

public class zzaet {
}
