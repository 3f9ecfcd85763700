/*
 * Holds the constant string tags by which the follows layout's elements can be looked up.
 */
package ru.calvovel.android.follows.ui.layout

object FollowLayoutTestTags {
    const val FOLLOWS_ROOT_TAG = "FOLLOW_ROOT_TAG"
    const val FOLLOWS_LIST = "FOLLOW_LIST"
    const val FOLLOWS_BUTTON = "FOLLOW_BUTTON"
    const val FOLLOWS_FIND_SUB = "FOLLOW_FIND_SUB"
}
