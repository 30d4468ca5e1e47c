package R;

import F.c1_2;

/** A capture result: the request it answers (may be null), its tags and its timestamp. */
public final class i {
    public final Object a;
    public final c1_2 b;
    public final long c;

    public i(Object request, c1_2 tags, long timestamp) {
        this.a = request;
        this.b = tags;
        this.c = timestamp;
    }
}
