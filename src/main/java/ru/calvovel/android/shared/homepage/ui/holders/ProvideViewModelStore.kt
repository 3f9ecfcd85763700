package ru.calvovel.android.shared.homepage.ui.holders

import androidx.lifecycle.ViewModelStore
import ru.calvovel.android.commons.ui.list.BaseViewModelViewHolder

/**
 * Returns the given store, or the holder's item store when none is given.
 */
class ProvideViewModelStore(
    private val store: ViewModelStore?,
    private val holder: BaseViewModelViewHolder<*, *>
) : () -> ViewModelStore {
    /**
     * Null store falls back to the holder's per-item store, so view models then live with the
     * item.
     */
    override fun invoke(): ViewModelStore {
        return store ?: holder.itemViewModelStore
    }
}
