// Stand-in for Firebase internals (a value its components provide, under its R8 name): Firebase
// is not served here.
package app.util;

public class j0_2 {
}
