/*
 * Turns domain cumulative discounts into the UI model. Entries with neither a start date nor
 * active status are dropped, the rest get formatted start dates, and the result is frozen as an
 * immutable list.
 */
@file:JvmName("CumulativeDiscountUiModelKt")

package ru.calvovel.android.subscription.common.presentation.model

import java.text.SimpleDateFormat
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.subscription.core.domain.model.CumulativeDiscountDomain

/**
 * The caller supplies and owns the SimpleDateFormat that fixes the date pattern. The input order
 * is kept.
 */
internal fun List<CumulativeDiscountDomain>.mapToUiModel(dateFormat: SimpleDateFormat) =
    CumulativeDiscountUiModel(
        items = this
            .filter { it.startAt != null || it.isActive }
            .map {
                CumulativeDiscountItemUiModel(
                    value = it.value,
                    startDate = it.startAt?.let {
                        // An active entry with a null startAt passes the filter and gets an empty
                        // startDate, so (value 5, startAt null, active) becomes (5, "", true).
                        dateFormat.format(it.parseDateToSec())
                    } ?: "",
                    isActive = it.isActive
                )
            }
            .toImmutableList()
    )
