// Stand-in for Firebase Remote Config internals (ConfigCacheClient, under its R8 name): Firebase is
// not served here.
package db;

public class d_2 {
}
