package query;

import shared.NodePath;
import shared.SyncRepository;

/**
 * Stand-in for the cloud database client's query: a location in a repository.
 */
public class ChildReference {
    public final NodePath path;
    public final SyncRepository repository;

    public ChildReference(NodePath path, SyncRepository repository) {
        this.path = path;
        this.repository = repository;
    }
}
