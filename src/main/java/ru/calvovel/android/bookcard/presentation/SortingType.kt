/*
 * Pairs a book-list ordering with the string resource id used as its label.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.annotation.StringRes
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

internal data class SortingType(val order: ArtsOrderDomain, @StringRes val label: Int)
