package tabs;

import app.lookup.TabLookup;

/** TabLookup under the name the match detail screen uses. */
public final class LotteryTabs extends TabLookup {
}
