/*
 * Suspend callable that publishes a copy of the captured detail state with its item list replaced,
 * through the view model's setState.
 */
package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class EditorialDetailViewModelUpdateByEventResultClosure3x2(
    private val model: EditorialDetailViewModel,
    private val state: EditorialState,
    private val list: List<DelegateAdapterItem>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The captured state must be the Detail case, or the cast below throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces only the item list of the current detail state
        model.setState((state as EditorialState.Detail).copy(data = list))
    }
}
