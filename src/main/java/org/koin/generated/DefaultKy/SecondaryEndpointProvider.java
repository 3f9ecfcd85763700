/*
 * Returns EndpointConfig.secondaryEndpoint as it stands, reading the field on each call.
 */
package org.koin.generated.DefaultKy;

public final class SecondaryEndpointProvider {
    public static final String getSecondaryEndpoint() {
        return EndpointConfig.secondaryEndpoint;
    }
}
