package adservice;

import adutil.UriLauncher;

/**
 * Stand-in for the Google Mobile Ads service registry, which hands out the SDK's helpers.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final UriLauncher uriLauncher = new UriLauncher();
}
