/*
 * Holds a fixed set of eighteen activity simple names, built once when the class loads by passing
 * a string array to ArraySets.toSet.
 */
package app.network;

import app.collections.ArraySets;

import java.util.Set;

public abstract class ActivityWhitelist {

   /**
    * Entries are bare simple names with no package, so looking up a fully qualified class name as
    * a string will not match any entry.
    */
   public static final Set activityNames = ArraySets.toSet(
           new String[]{
                   "ShopDashboardActivity", "StoreOwnerToolActivity",
                   "StoreMembershipActivity", "StoreAutoDrawPostActivity",
                   "StoreGrowthToolsActivity", "MerchantQualificationCenterActivity",
                   "StoreProfileHistoryActivity", "MessageCenterActivity",
                   "AccountInfoUpdateListActivity", "NumberPickHistoryActivity",
                   "SportsResultHistoryActivity", "StoreHomeActivity",
                   "StorePinnedNoticesActivity", "LotteryHomeActivity",
                   "FootballHomeActivity", "FootballLeagueDetailActivity",
                   "FootballMatchAnalysisActivity", "StoreLotteryAnalysisActivity"
           }
   );
}
