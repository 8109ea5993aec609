// Stand-in for Firebase Remote Config internals (ConfigMetadataClient, under its R8 name): Firebase is
// not served here.
package db;

public class k_2 {
}
