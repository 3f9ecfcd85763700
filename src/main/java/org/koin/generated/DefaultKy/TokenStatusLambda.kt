/*
 * Reacts to a token status: for HasExpireMarker or ServiceUnavailableMarker it calls the handler's
 * update use case with the stored OIDC params, and it ignores any other status.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.global.models.OIDCParams

internal class TokenStatusLambda(
    private val handler: AppTokenChecker,
    private val oidcParams: OIDCParams
) : Lambda<Unit>(1), Function1<SidEventsBridge, Unit> {

    override fun invoke(tokenStatus: SidEventsBridge) {
        when (tokenStatus) {
            is HasExpireMarker,
            is ServiceUnavailableMarker -> {
                handler.updateAppTokenUseCase.update(oidcParams)
            }
        }
    }
}
