/*
 * Contract for preparing shared-element transitions from a fresh callback, the host activity and a
 * story position.
 */
package ru.calvovel.android.stories.ui.observers

import androidx.fragment.app.FragmentActivity
import ru.calvovel.android.commons.helpers.SharedElementsCallbackImpl

interface OnSharedFragmentListener {
    fun onSharedElements(
        callback: SharedElementsCallbackImpl,
        activity: FragmentActivity,
        position: Int
    )
}
