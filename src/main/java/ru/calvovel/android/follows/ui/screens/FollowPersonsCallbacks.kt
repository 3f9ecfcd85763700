/*
 * Groups the follow-persons screen's eleven user-action handlers into one value that a screen can
 * build once and pass down as a single argument.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles

/**
 * Person clicks carry only the Long id, menu clicks carry the whole person data item, and filter
 * chips pass the chosen role.
 */
data class FollowPersonsCallbacks(
    val onPersonClicked: (Long) -> Unit,
    val onBackClicked: () -> Unit,
    val onLoadMore: () -> Unit,
    val onPersonMenuClicked: (FollowPersonItem.PersonData) -> Unit,
    val onUnfollowClicked: () -> Unit,
    val onUnSubscribeToNotification: () -> Unit,
    val onSubscribeToNotification: () -> Unit,
    val onSortClick: () -> Unit,
    val onSortChanged: () -> Unit,
    val onFilterChipClick: (FollowPersonsRoles) -> Unit,
    val onNotifyScrollCompleted: () -> Unit,
)
