package F1;

import B3.q3_2;

/** Built from its two parts. */
public final class m_2 {
    public final q_2 a;
    public final q3_2 b;

    public m_2(q_2 first, q3_2 second) {
        this.a = first;
        this.b = second;
    }
}
