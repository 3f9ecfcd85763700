/*
 * UI states for the about-author screen: None until loaded, then the author's HTML, which may be
 * null.
 */
package ru.calvovel.android.author.ui.aboutperson

import ru.calvovel.android.core.mvvm.UIState

sealed interface AboutAuthorUiState : UIState {

    data class AboutAuthorData(val aboutAuthorHtml: String?) : AboutAuthorUiState

    data object None : AboutAuthorUiState
}
