package L0;

import Q2.e_2;
import Q2.g;

/**
 * Stand-in for the cloud database client's query: repository i, path j, parameters k; h_2 tells
 * that an order is set.
 */
public final class b_2 {
    public boolean h_2;
    public final g i;
    public final e_2 j;
    public final V2.g k;

    public b_2(g repo, e_2 path, V2.g params) {
        this.i = repo;
        this.j = path;
        this.k = params;
    }
}
