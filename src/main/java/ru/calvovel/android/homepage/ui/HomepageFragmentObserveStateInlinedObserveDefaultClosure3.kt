/*
 * Shows each emitted drawable in the fragment's label image view and hides that view whenever the
 * drawable is null.
 */
package ru.calvovel.android.homepage.ui

import android.graphics.drawable.Drawable
import androidx.core.view.isGone
import kotlinx.coroutines.flow.FlowCollector

class HomepageFragmentObserveStateInlinedObserveDefaultClosure3(private val fragment: HomepageFragment) : FlowCollector<Drawable?> {

    override suspend fun emit(value: Drawable?) {

        fragment.binding.imageViewLabel.setImageDrawable(value)
        // isGone sets the view to GONE, so a null logo also takes up no layout space.
        fragment.binding.imageViewLabel.isGone = value == null
    }
}
