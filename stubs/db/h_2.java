// Stand-in for Firebase Remote Config internals (ConfigFetchHandler, under its R8 name): Firebase is
// not served here.
package db;

public class h_2 {
}
