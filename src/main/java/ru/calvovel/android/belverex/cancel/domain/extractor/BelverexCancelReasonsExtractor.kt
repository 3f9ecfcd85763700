/*
 * Supplies the ready list of cancel reasons, each an id with display text.
 */
package ru.calvovel.android.belverex.cancel.domain.extractor

import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity

/**
 * Extracts prepared cancel reasons
 */
interface BelverexCancelReasonsExtractor {
    fun extractReasons(): List<BelverexCancelReasonEntity>
}
