package ads.rewarded;

import b5.d_2;

/**
 * Adds no members to d_2; load() accepts only this subtype.
 */
public abstract class RewardedAdLoadCallback extends d_2 {
}
