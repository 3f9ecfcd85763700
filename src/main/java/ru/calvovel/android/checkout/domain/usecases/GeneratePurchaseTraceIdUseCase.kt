/*
 * Creates a fresh random UUID string, in the standard 36-character hyphenated form, to trace one
 * purchase.
 */
package ru.calvovel.android.checkout.domain.usecases

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.calvovel.android.core.annotations.AllOpen

/**
 * Класс описывает usecase генерации идентификатора покупки
 */
@AllOpen
class GeneratePurchaseTraceIdUseCase {
    @OptIn(ExperimentalUuidApi::class)
    operator fun invoke(): String {
        return Uuid.random().toString()
    }
}
