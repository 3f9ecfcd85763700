package org.koin.generated.DefaultKy

/**
 * Only wraps okConnector and holds no other state.
 */
internal class OkConnectorHolder(
    val okConnector: HttpClientHolder,
)
