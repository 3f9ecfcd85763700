/*
 * Builds two routes once, in the constructor, each from its own SidRouteBuilder: the primary from
 * one given NetworkLogger.instance, the fallback from one given AnalyticLogger.instance.
 */
package org.koin.generated.DefaultKy;

/**
 * Holds two routes built at construction time.
 */
public final class AuthRouteHolder implements ConfigMarker {
    public final SidRouteBuilder primaryRoute;
    public final SidRouteBuilder fallbackRoute;

    public AuthRouteHolder() {
        SidRouteBuilder primaryBuilder = new SidRouteBuilder(NetworkLogger.instance);
        RouteMode mode = RouteMode.NONE;
        this.primaryRoute = primaryBuilder.build();
        this.fallbackRoute = new SidRouteBuilder(AnalyticLogger.instance).build();
    }
}
