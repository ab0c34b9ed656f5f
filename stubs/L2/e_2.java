package L2;

import L0.b_2;

import Q2.g;

/**
 * Stand-in for the cloud database client's entry point as the ranking screen names it: a() gives
 * the instance, b() the root query of the one in-memory repository.
 */
public final class e_2 {
    private static final e_2 instance = new e_2();

    public final g repo = new g();

    public static e_2 a() {
        return instance;
    }

    public final b_2 b() {
        return new b_2(repo, new Q2.e_2(""), new V2.g());
    }
}
