package w1;

/** NodeKind: a node kind is its bit mask (2 = layout). */
public final class b1_2 {
    public static int a(int mask) {
        return mask;
    }
}
