// Stand-in for Firebase internals (the Dagger Lazy its components use, under its R8 name):
// Firebase is not served here.
package m8;

public interface i_2 {
    /** The value, computed on the first call. */
    Object zza();
}
