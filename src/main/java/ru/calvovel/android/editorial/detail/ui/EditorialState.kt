/*
 * Models the editorial detail screen as one of four states: loading, loaded adapter items with
 * cover and page URLs, no connection, or server error.
 */
package ru.calvovel.android.editorial.detail.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

sealed class EditorialState : UIState {
    object Loading : EditorialState()

    data class Detail(
        val data: List<DelegateAdapterItem>,
        val coverUrl: String,
        val url: String,
    ) : EditorialState()

    object NoConnectionError : EditorialState()

    object ServerError : EditorialState()
}
