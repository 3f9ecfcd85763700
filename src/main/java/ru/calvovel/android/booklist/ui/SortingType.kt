/*
 * Wraps an ArtsOrderDomain value as the sort order for the book list.
 */
package ru.calvovel.android.booklist.ui

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

data class SortingType(val order: ArtsOrderDomain)
