package V2;

import Y2.u_2;

/**
 * Stand-in for the cloud database client's query parameters: limit a, taken from the end when b
 * is 1, ordered by index g. This stand-in has no start or end bounds.
 */
public final class g {
    public Integer a;
    public int b;
    public u_2 g;

    public final g a() {
        g copy = new g();
        copy.a = a;
        copy.b = b;
        copy.g = g;
        return copy;
    }

    public final boolean c() {
        return false;
    }

    public final boolean d() {
        return a != null;
    }

    public final boolean e() {
        return false;
    }
}
