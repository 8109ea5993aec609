// Stand-in for Firebase internals (a provider of its components, under its R8 name): Firebase is
// not served here.
package j8;

public interface a0_2 extends m8.l_2 {
}
