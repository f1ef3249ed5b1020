// Stand-in for com.google.android.gms:play-services-ads (AdMob, not served here): every load fails, nothing is shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
