// Stand-in for Firebase internals (the Dagger Provider its components use, under its R8 name):
// Firebase is not served here.
package m8;

public interface l_2 {
    /** The provided value. */
    Object zza();
}
