/*
 * Models the screen's states as a closed set: loading, error, None, or loaded authors held in an
 * immutable list.
 */
package ru.calvovel.android.authorslist.ui

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.core.mvvm.UIState

sealed interface AuthorsListUiState : UIState {

    data object Loading : AuthorsListUiState

    data object Error : AuthorsListUiState

    data object None : AuthorsListUiState

    data class AuthorsListData(val authorsList: ImmutableList<SequenceAuthorDomain>) :
        AuthorsListUiState
}
