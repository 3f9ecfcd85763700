/*
 * Turns domain cumulative discounts into the screen model. Entries with neither a start date nor
 * an active flag are dropped. Start dates are formatted through parseDateToSec and the caller's
 * format.
 */
package ru.calvovel.android.subscription.management.presentation.model

import java.text.SimpleDateFormat

import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.subscription.litres.domain.model.CumulativeDiscount

internal fun List<CumulativeDiscount>.mapToUiModel(dateFormat: SimpleDateFormat): CumulativeDiscountUiModel {
    // Kept entries stay in their input order. An active entry with no startAt gets an empty
    // startDate through orEmpty.
    val filtered = this.filter { it.startAt != null || it.isActive }
    return CumulativeDiscountUiModel(
        items = filtered.map { item ->
            CumulativeDiscountItemUiModel(
                value = item.value,
                startDate = item.startAt
                    ?.let { dateFormat.format(parseDateToSec(it)) }.orEmpty(),
                isActive = item.isActive,
            )
        }
    )
}
