package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiEventState

/**
 * Variant 0 returns the selected offer of the list data, variant 1 the size of a list state,
 * any other variant the reply event state as is.
 */
class DravaZoListValueSupplier(
    @JvmField val state: State<*>,
    @JvmField val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            // Throws if the list state is not Data; read only after data has loaded.
            0 -> (state.value as DravaZoListState.Data).selectedOffer
            // Variant 1 expects the state to hold an ImmutableList, not a list state object.
            1 -> (state.value as ImmutableList<*>).size
            else -> state.value as WriteReplyForCommentUiEventState
        }
}
