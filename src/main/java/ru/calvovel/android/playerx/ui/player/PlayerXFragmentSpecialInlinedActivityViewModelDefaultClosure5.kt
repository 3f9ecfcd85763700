/*
 * Returns the fragment's activity on each call, throwing IllegalStateException through
 * requireActivity while the fragment is detached.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class PlayerXFragmentSpecialInlinedActivityViewModelDefaultClosure5(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
