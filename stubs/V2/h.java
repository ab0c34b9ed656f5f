package V2;

import Q2.e_2;

/**
 * Stand-in for the cloud database client's query spec: a path and its parameters.
 */
public final class h {
    public final e_2 a;
    public final g params;

    public h(e_2 path, g params) {
        this.a = path;
        this.params = params;
    }

    public static h a(e_2 path) {
        return new h(path, new g());
    }

    /** True for the default spec, which loads all the data at its path. */
    public final boolean b() {
        return params.a == null && params.g == null;
    }
}
