// Stand-in for Firebase's PhoneMultiFactorInfo (firebase-auth is not served here), with the
// arguments in the order the app passes them.
package app.auth;

public final class PhoneSecondFactorInfo extends SecondFactorInfo {
    public final String phoneNumber;

    public PhoneSecondFactorInfo(long enrollmentTimestamp, String uid, String displayName, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }
}
