/*
 * Empty abstract subclass of AdLoadCallback that adds no members; both RewardedAd.load overloads
 * take it as their callback parameter type.
 */
package ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback {
}
