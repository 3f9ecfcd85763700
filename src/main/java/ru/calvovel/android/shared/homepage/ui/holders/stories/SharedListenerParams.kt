/*
 * Groups a shared-elements callback, its host activity and a position into one value.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories

import androidx.fragment.app.FragmentActivity
import ru.calvovel.android.commons.helpers.SharedElementsCallbackImpl

data class SharedListenerParams(
    val callback: SharedElementsCallbackImpl,
    val activity: FragmentActivity,
    val position: Int
)
