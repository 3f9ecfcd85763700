/*
 * One-shot events of renaming a book list: close the dialog, or show an error given by string
 * resource.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import androidx.annotation.StringRes
import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface RenameBookListEvents {
    public object DismissEvent : SingleLiveEvent

    public data class ErrorEvent(
        @StringRes public val errorTitleResId: Int
    ) : SingleLiveEvent
}
