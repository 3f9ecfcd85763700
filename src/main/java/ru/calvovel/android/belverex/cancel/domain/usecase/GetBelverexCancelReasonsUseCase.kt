/*
 * Returns the cancellation reasons as a suspending call, passing the request straight to the
 * extractor and handing back its list unchanged.
 */
package ru.calvovel.android.belverex.cancel.domain.usecase

import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.belverex.cancel.domain.extractor.BelverexCancelReasonsExtractor
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class GetBelverexCancelReasonsUseCase(
    private val belverexCancelReasonsExtractor: BelverexCancelReasonsExtractor
) {

    suspend operator fun invoke(): List<BelverexCancelReasonEntity> {
        return belverexCancelReasonsExtractor.extractReasons()
    }
}
