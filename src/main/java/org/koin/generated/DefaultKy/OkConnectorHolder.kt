/*
 * Plain holder that exposes one HttpClientHolder as okConnector.
 */
package org.koin.generated.DefaultKy

class OkConnectorHolder(
    val okConnector: HttpClientHolder,
)
