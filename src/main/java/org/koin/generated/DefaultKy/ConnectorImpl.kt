/*
 * Implements Connector by only holding the commonConnector given at construction.
 */
package org.koin.generated.DefaultKy

public class ConnectorImpl(
    public val commonConnector: OkConnectorHolder,
) : Connector
