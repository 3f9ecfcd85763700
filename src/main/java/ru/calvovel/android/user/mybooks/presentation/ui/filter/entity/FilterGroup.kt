package ru.calvovel.android.user.mybooks.presentation.ui.filter.entity

import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_AUDIO
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_BY_SUBSCRIPTION
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_ISSUED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_REJECTED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_REQUESTED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_RETURNED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_NOT_READ_YET
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_READING_NOW
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_READ_IT
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_TEXT

/**
 * Filters of one group are alternatives (a book passes the group when it matches any of them);
 * a book must pass every group that has an active filter.
 */
enum class FilterGroup {
    FORMAT,
    SUBSCRIPTION,
    READING_STATUS,
    LIBRARY_STATUS;

    companion object {
        /**
         * The group of a filter tag, or null for a tag outside every group.
         */
        fun createFrom(tag: String): FilterGroup? = when (tag) {
            TAG_TEXT, TAG_AUDIO -> FORMAT
            TAG_BY_SUBSCRIPTION -> SUBSCRIPTION
            TAG_NOT_READ_YET, TAG_READING_NOW, TAG_READ_IT -> READING_STATUS
            TAG_LIBRARY_ISSUED, TAG_LIBRARY_RETURNED, TAG_LIBRARY_REJECTED, TAG_LIBRARY_REQUESTED -> LIBRARY_STATUS
            else -> null
        }
    }
}
