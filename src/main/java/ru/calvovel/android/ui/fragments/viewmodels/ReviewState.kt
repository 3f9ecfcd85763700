/*
 * Holds one immutable snapshot of review UI: nullable adapter items, a loading flag, an optional
 * network failure and a blocked-user state.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.network.intersection.CommonNetworkFailure

data class ReviewState(
    val reviews: List<DelegateAdapterItem>?,
    val isLoading: Boolean,
    val error: CommonNetworkFailure?,
    val blockedUserState: BlockedUserState,
)
