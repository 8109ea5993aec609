// Stand-in for Firebase Installations (FirebaseInstallationsApi, under its R8 name): Firebase is
// not served here.
package ga;

public interface d_2 {
}
