// Stand-in for Firebase internals (a value its components provide, under its R8 name): Firebase
// is not served here.
package j8;

public class p_2 {
}
