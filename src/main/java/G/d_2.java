package G;

import kotlin.NoWhenBranchMatchedException;

/** A switch over an enum met a value it has no branch for; kind is the merged constructor's selector. */
public final class d_2 extends NoWhenBranchMatchedException {
    public d_2(int kind) {
        super();
    }
}
