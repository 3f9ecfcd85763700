/*
 * Groups person items and content rows in immutable lists, plus a persons count stored as its own
 * field.
 */
package ru.calvovel.android.follows.ui.model

import kotlinx.collections.immutable.ImmutableList

data class FollowData(
    val persons: ImmutableList<FollowPersonItem>,
    val contentData: ImmutableList<FollowContentItem>,
    val personsCount: Int,
)
