/*
 * Describes why an update appeared: no reason, an author, a sequence, or a general change, each
 * reporting the subscribed item type it belongs to.
 */
package ru.calvovel.android.follows.ui.model

import androidx.annotation.StringRes

/**
 * Причина нового обновления данного типа.
 */
sealed interface UpdateReason {
    val subscribedItemType: SubscribedItemType

    data object None : UpdateReason {
        /**
         * None fixes its type to UNSUPPORTED, as it refers to no item.
         */
        private val unsupportedType: SubscribedItemType = SubscribedItemType.UNSUPPORTED

        override val subscribedItemType: SubscribedItemType
            get() = unsupportedType

    }

    /**
     * [AuthorUpdates] - обновления автора
     * [SequenceUpdates] - обновления серии
     * [CommonUpdates] - общее обновление
     */
    data class AuthorUpdates(
        @StringRes val text: Int,
        val author: PersonUiShortModel,
        override val subscribedItemType: SubscribedItemType,
    ) : UpdateReason

    data class SequenceUpdates(
        @StringRes val text: Int,
        val sequence: SequenceUiShortModel,
        override val subscribedItemType: SubscribedItemType,
    ) : UpdateReason

    /**
     * Carries only a string resource message, with no person or sequence attached.
     */
    data class CommonUpdates(
        @StringRes val text: Int,
        override val subscribedItemType: SubscribedItemType,
    ) : UpdateReason

}
