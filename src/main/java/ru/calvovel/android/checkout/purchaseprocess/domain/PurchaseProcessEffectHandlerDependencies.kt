/*
 * Holds the navigation, logger and return-link use case together as one read-only set of
 * dependencies.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.domain.usecases.BuildReturnFromPaymentLinksUseCase
import ru.calvovel.android.logger.Logger

class PurchaseProcessEffectHandlerDependencies(
    val navigation: PurchaseProcessNavigation,
    val logger: Logger,
    val buildReturnFromPaymentLinksUseCase: BuildReturnFromPaymentLinksUseCase
)
