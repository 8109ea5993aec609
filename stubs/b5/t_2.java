// Stand-in for Google Mobile Ads' ResponseInfo under R8's name: the SDK is not served and its ad
// servers are not reachable here.
package b5;

public final class t_2 {
    private t_2() {
    }
}
