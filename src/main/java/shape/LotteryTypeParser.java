package shape;

import app.lookup.TabLookup;

/** TabLookup under the name the sports home screen uses. */
public final class LotteryTypeParser extends TabLookup {
}
