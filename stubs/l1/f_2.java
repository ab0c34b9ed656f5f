package l1;

import g3.c_2;

/**
 * Stand-in for the Google Mobile Ads request, built from its builder.
 */
public final class f_2 {
    public final c_2 builder;

    public f_2(c_2 builder) {
        this.builder = builder;
    }
}
