/*
 * Exposes the view model's sorting change as a function of one SortingType, passing the chosen
 * type through unchanged.
 */
package ru.calvovel.android.solnovio.ui

import ru.calvovel.android.reviews.domain.SortingType

internal class SolnoVioScreenCollectSolnoVioCallbacksClosure5(
    private val viewModel: SolnoVioViewModel
) : (SortingType) -> Unit {
    override fun invoke(type: SortingType) {
        viewModel.onSortingTypeChanged(type)
    }
}
