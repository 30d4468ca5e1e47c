package c0;

/**
 * Open-addressing hash set with linear probing, as CompositeDisposable fills and reads it: a is the
 * mask, b the size, c the size at which the table grows, d the table.
 */
public final class h {
    public int a;
    public int b;
    public int c;
    public Object[] d;

    static int mix(int x) {
        int hash = x * -1640531527;
        return hash ^ (hash >>> 16);
    }

    /** Adds the value unless an equal one is present. */
    public boolean a(Object value) {
        Object[] keys = d;
        int mask = a;
        int pos = mix(value.hashCode()) & mask;
        Object current = keys[pos];
        if (current != null) {
            if (current.equals(value)) {
                return false;
            }
            while (true) {
                pos = (pos + 1) & mask;
                current = keys[pos];
                if (current == null) {
                    break;
                }
                if (current.equals(value)) {
                    return false;
                }
            }
        }
        keys[pos] = value;
        if (++b >= c) {
            rehash();
        }
        return true;
    }

    /** Empties slot pos and moves later entries of the probe chain back into the gap. */
    public boolean c(int pos, int mask, Object[] keys) {
        b--;
        int last;
        int slot;
        Object current;
        for (;;) {
            last = pos;
            pos = (pos + 1) & mask;
            for (;;) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                slot = mix(current.hashCode()) & mask;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            keys[last] = current;
        }
    }

    void rehash() {
        Object[] old = d;
        int size = old.length << 1;
        int mask = size - 1;
        Object[] keys = new Object[size];
        for (int j = b, i = old.length; j-- != 0; ) {
            while (old[--i] == null) {
            }
            int pos = mix(old[i].hashCode()) & mask;
            if (keys[pos] != null) {
                do {
                    pos = (pos + 1) & mask;
                } while (keys[pos] != null);
            }
            keys[pos] = old[i];
        }
        a = mask;
        c = (int) (size * 0.75f);
        d = keys;
    }
}
