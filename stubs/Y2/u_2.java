package Y2;

import Q2.e_2;

/**
 * Stand-in for the cloud database client's index on a child's value.
 */
public final class u_2 {
    public final e_2 a;

    public u_2(e_2 path) {
        this.a = path;
    }
}
