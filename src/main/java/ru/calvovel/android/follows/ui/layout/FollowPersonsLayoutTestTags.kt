/*
 * String constants used as test tags on the persons layout root and on its toolbar root, icon and
 * text.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FollowPersonsLayoutTestTags {
    const val FOLLOW_PERSONS_TOOLBAR_ROOT_TAG = "FOLLOW_PERSONS_LAYOUT_TOOLBAR_TAG"
    const val FOLLOW_PERSONS_TOOLBAR_ICON_TAG = "FOLLOW_PERSONS_LAYOUT_TOOLBAR_ICON_TAG"
    const val FOLLOW_PERSONS_TOOLBAR_TEXT_TAG = "FOLLOW_PERSONS_LAYOUT_TOOLBAR_TEXT_TAG"
    const val FOLLOW_PERSONS_LAYOUT_ROOT_TAG = "FOLLOW_PERSONS_LAYOUT_ROOT_TAG"
}
