package Q2;

import java.util.HashMap;

/**
 * Stand-in for the cloud database client's record of event registrations.
 */
public final class B_2 {
    public static final B_2 b = new B_2();

    public final HashMap a = new HashMap();
}
