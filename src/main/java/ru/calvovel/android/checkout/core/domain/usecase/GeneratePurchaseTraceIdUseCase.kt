/*
 * Each call returns a new random UUID in string form, used as a purchase trace id.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class GeneratePurchaseTraceIdUseCase {

    @OptIn(ExperimentalUuidApi::class)
    operator fun invoke(): String = Uuid.random().toString()
}
