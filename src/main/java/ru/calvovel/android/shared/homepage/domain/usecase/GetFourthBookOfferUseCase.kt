/*
 * Wraps the offer manager's four-book offer lookup as a callable use case, returning its nullable
 * result unchanged.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.managers.LTOffersManager

class GetFourthBookOfferUseCase(private val offerManager: LTOffersManager) {
    operator fun invoke(): FourBookOffer? = offerManager.getFourBookOffer()
}
