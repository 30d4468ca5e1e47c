package c0;

/**
 * An open-addressing hash set (RxJava's OpenHashSet): a is the mask, b the size, c the size at
 * which the table grows, d the table. Whoever creates it sets a, c and d.
 */
public final class h {
    public int a;
    public int b;
    public int c;
    public Object[] d;

    /** The hash spread the set places values by. */
    public static int mix(int x) {
        int hash = x * -1640531527;
        return hash ^ (hash >>> 16);
    }

    /** Adds value; false when it is already there. */
    public final boolean a(Object value) {
        Object[] keys = this.d;
        int mask = this.a;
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
        int size = this.b + 1;
        this.b = size;
        if (size >= this.c) {
            rehash();
        }
        return true;
    }

    /** Removes the value at pos and moves later values of its run back into place. */
    public final boolean c(int pos, int mask, Object[] keys) {
        this.b--;
        while (true) {
            int last = pos;
            pos = (pos + 1) & mask;
            Object current;
            while (true) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int slot = mix(current.hashCode()) & mask;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            keys[last] = current;
        }
    }

    /** Doubles the table. */
    private void rehash() {
        Object[] keys = this.d;
        int i = keys.length;
        int capacity = i << 1;
        int mask = capacity - 1;
        Object[] grown = new Object[capacity];
        for (int j = this.b; j-- != 0; ) {
            do {
                i--;
            } while (keys[i] == null);
            int pos = mix(keys[i].hashCode()) & mask;
            while (grown[pos] != null) {
                pos = (pos + 1) & mask;
            }
            grown[pos] = keys[i];
        }
        this.a = mask;
        this.c = (int) (capacity * 0.75f);
        this.d = grown;
    }
}
