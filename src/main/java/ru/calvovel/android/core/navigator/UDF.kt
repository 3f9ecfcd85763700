/*
 * Shows a fragment by tag in a container through extension functions on FragmentManager. An
 * existing fragment is reused, and a new one is built from the supplied factory only when none
 * exists. The first overload commits immediately and can then hide every other fragment. The
 * second overload never hides the other fragments, commits asynchronously and can record the step
 * on the back stack.
 */
package ru.calvovel.android.core.navigator

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.showSingleFragment(
    fragmentTag: String,
    @IdRes containerViewId: Int,
    needHideOtherFragments: Boolean = true,
    fragmentFabric: () -> Fragment
) {
    // The add or show step is committed with commitNow, so it is applied before the hide pass
    // runs.
    val fragmentTransaction = this.beginTransaction()
    if (this.findFragmentByTag(fragmentTag) != null) {
        fragments.firstOrNull {
            it.tag == fragmentTag
        }?.let {
            fragmentTransaction.show(it)
        }
    } else {
        fragmentTransaction.add(containerViewId, fragmentFabric.invoke(), fragmentTag)
    }
    fragmentTransaction.commitNowAllowingStateLoss()
    if (needHideOtherFragments) {
        val hideFragmentTransaction = this.beginTransaction()
        // Every fragment whose tag differs is hidden, including fragments with no tag, and this
        // second transaction commits asynchronously.
        fragments.forEach { userFragment ->
            if (userFragment.tag != fragmentTag) {
                hideFragmentTransaction.hide(userFragment)
            }
        }
        hideFragmentTransaction.commitAllowingStateLoss()
    }
}

/**
 * Checkout's form: reuses the fragment with this tag if one exists, otherwise adds the one that
 * [fragmentCreator] builds; with [addToBackStack] the step can be popped with back.
 */
fun FragmentManager.showSingleFragment(
    fragmentTag: String,
    @IdRes containerViewId: Int,
    fragmentCreator: () -> Fragment,
    addToBackStack: Boolean,
) {
    val fragmentTransaction = this.beginTransaction()
    val existing = this.findFragmentByTag(fragmentTag)
    if (existing != null) {
        fragmentTransaction.show(existing)
    } else {
        fragmentTransaction.add(containerViewId, fragmentCreator.invoke(), fragmentTag)
    }
    // The back stack entry is named by the tag, so popping it undoes exactly this add or show.
    if (addToBackStack) {
        fragmentTransaction.addToBackStack(fragmentTag)
    }
    fragmentTransaction.commitAllowingStateLoss()
}
