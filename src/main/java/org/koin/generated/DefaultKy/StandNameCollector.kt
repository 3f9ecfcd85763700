/*
 * Reacts to each emitted stand by switching endpoints first, then pointing the token config's OIDC
 * and clickstream settings at that stand.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import sid.sdk.global.models.StandName

object StandNameCollector : FlowCollector<StandName> {
    override suspend fun emit(value: StandName) {
        EndpointConfig.selectEndpoints(value)
        EndpointConfig.loadTokenConfig().setOidcStand(value.toEnvironmentConfig())
        EndpointConfig.loadTokenConfig().setClickStreamStands(value.toEnvironmentType())
    }
}
