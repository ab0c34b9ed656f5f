package g3;

/**
 * Stand-in for the Google Mobile Ads request builder.
 */
public final class c_2 {
    public final int flags;

    public c_2(int flags) {
        this.flags = flags;
    }
}
