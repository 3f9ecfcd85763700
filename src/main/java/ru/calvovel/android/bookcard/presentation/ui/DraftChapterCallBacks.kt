/*
 * Bundles four UI event handlers into one value for passing around together.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * As a data class, equality compares the lambda instances, so freshly created lambdas make an
 * unequal bundle.
 */
data class DraftChapterCallBacks(
    val onCLick: (Long) -> Unit,
    val onSortingButtonCLick: (Boolean) -> Unit,
    val onUpdateSortingType: (ArtsOrderDomain) -> Unit,
    val onBackClick: () -> Unit
)
