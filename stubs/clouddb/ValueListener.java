package clouddb;

import java.util.List;

/**
 * Stand-in for the cloud database client's value listener: it gets the values of a query's
 * children, in the query's order, at once and after every write.
 */
public interface ValueListener {

    /**
     * Has no onCancelled, unlike the client's listener.
     */
    void onDataChange(List<Object> children);
}
