/*
 * Groups the follows screen's event handlers into one value, so UI code can take every callback
 * through a single parameter.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.model.UpdateReason

/**
 * Equality compares each lambda, and fresh lambdas normally are distinct objects, so rebuilding
 * them gives an unequal instance. Content and person clicks pass a Long, menu clicks pass the
 * item's data, and subscribe, unsubscribe and unfollow handlers pass no item at all.
 */
data class FollowCallbacks(
    val onContentMenuClicked: (FollowContentItem.ContentData) -> Unit,
    val onPersonMenuClicked: (FollowPersonItem.PersonData) -> Unit,
    val onFindRecommendations: () -> Unit,
    val onContentClicked: (Long) -> Unit,
    val onPersonClicked: (Long) -> Unit,
    val onShowMoreClicked: () -> Unit,
    val onBackClicked: () -> Unit,
    val onLoadMore: () -> Unit,
    val onUnsubscribeToPersonNotification: () -> Unit,
    val onUnsubscribeToContentNotification: () -> Unit,
    val onSubscribeToPersonNotification: () -> Unit,
    val onSubscribeToContentNotification: () -> Unit,
    val onUnfollowPersonClicked: () -> Unit,
    val onUnfollowContentClicked: () -> Unit,
    val onSortClick: () -> Unit,
    val onSortChanged: () -> Unit,
    val onFilterChipClick: (FollowsContentFilter) -> Unit,
    val onNotifyScrollCompleted: () -> Unit,
    val onUpdateReasonClicked: (UpdateReason) -> Unit,
)
