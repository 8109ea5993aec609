// Stand-in for Firebase's MultiFactorInfo (firebase-auth is not served here): an enrolled second
// factor with its id, display name and enrollment time.
package app.auth;

public abstract class SecondFactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    protected SecondFactorInfo(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
