/*
 * Models the author screen's state as one of three cases: loading, none, or loaded author data.
 */
package ru.calvovel.android.author.ui.author

import ru.calvovel.android.core.models.AuthorSocialDomain
import ru.calvovel.android.core.models.SocialNetwork
import ru.calvovel.android.core.mvvm.UIState

/**
 * Being sealed, a when over this state can list Loading, None and AuthorData with no else branch.
 */
sealed interface AuthorUiState : UIState {

    data object Loading : AuthorUiState

    data object None : AuthorUiState

    /**
     * Loaded author details; isAppBarExpanded defaults to true, while isSupportButtonVisible has
     * no default and must be passed.
     */
    data class AuthorData(
        val id: Int,
        val fullName: String,
        val totalFollowersFormatted: String,
        val imageUrl: String?,
        val role: String?,
        val artsCount: Int?,
        val seriesCount: Int?,
        val aboutAuthorHtml: String?,
        val authorSocialsUrls: List<Pair<AuthorSocialDomain, SocialNetwork?>>?,
        val isSubscribed: Boolean,
        val authorScreenTabs: List<AuthorTab>,
        val totalFollowersCount: Int,
        val isAppBarExpanded: Boolean = true,
        val isSupportButtonVisible: Boolean
    ) : AuthorUiState
}
