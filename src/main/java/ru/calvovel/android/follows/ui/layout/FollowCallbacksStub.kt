package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.screens.FollowCallbacks

/** Callbacks that do nothing, for previews of the follows layout. */
internal val FollowCallbacksStub = FollowCallbacks(
    onContentMenuClicked = {},
    onPersonMenuClicked = {},
    onFindRecommendations = {},
    onContentClicked = {},
    onPersonClicked = {},
    onShowMoreClicked = {},
    onBackClicked = {},
    onLoadMore = {},
    onUnsubscribeToPersonNotification = {},
    onUnsubscribeToContentNotification = {},
    onSubscribeToPersonNotification = {},
    onSubscribeToContentNotification = {},
    onUnfollowPersonClicked = {},
    onUnfollowContentClicked = {},
    onSortClick = {},
    onSortChanged = {},
    onFilterChipClick = {},
    onNotifyScrollCompleted = {},
    onUpdateReasonClicked = {},
)
