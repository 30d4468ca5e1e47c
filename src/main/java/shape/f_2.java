package shape;

import app.lookup.TabLookup;

/** LotteryType's companion (TabLookup) under its shrunk name. */
public final class f_2 extends TabLookup {
}
