@file:JvmName("BaseBelverexCancelViewHolderKt")

package ru.calvovel.android.belverex.cancel.presentation.adapter.holder

import ru.calvovel.android.belverex.cancel.presentation.entity.BaseListItem

/**
 * Binds [BaseListItem] to [BaseBelverexCancelViewHolder]
 */
fun <T: BaseListItem> BaseBelverexCancelViewHolder<T>.bind(item: BaseListItem) {
    // The cast is unchecked because T is erased, so a mismatched item only fails inside the
    // overridden bind when a T member is used.
    bind(item as T)
}

/**
 * Restores saved state of [BaseListItem] to [BaseBelverexCancelViewHolder]
 */
fun <T: BaseListItem> BaseBelverexCancelViewHolder<T>.restoreSavedState(item: BaseListItem) {
    restoreSavedState(item as T)
}
