package Q2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the cloud database client's event registration: listener e for spec f on
 * repository d.
 */
public final class x_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public B_2 b;
    public boolean c;
    public final g d;
    public final B.j_2 e;
    public final V2.h f;

    public x_2(g repo, B.j_2 listener, V2.h spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }
}
