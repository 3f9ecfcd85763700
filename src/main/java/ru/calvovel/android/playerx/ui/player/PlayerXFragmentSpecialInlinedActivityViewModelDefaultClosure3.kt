/*
 * Returns the fragment's activity; requireActivity throws IllegalStateException if the fragment is
 * not attached when called.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class PlayerXFragmentSpecialInlinedActivityViewModelDefaultClosure3(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
