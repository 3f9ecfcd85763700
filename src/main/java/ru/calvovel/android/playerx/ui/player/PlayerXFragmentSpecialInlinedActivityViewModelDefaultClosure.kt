/*
 * Supplier giving the fragment's host activity through requireActivity, which throws if the
 * fragment is not attached.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PlayerXFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
