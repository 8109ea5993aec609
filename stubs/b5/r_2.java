// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener under R8's name: the SDK is not served
// here.
package b5;

public interface r_2 {
}
