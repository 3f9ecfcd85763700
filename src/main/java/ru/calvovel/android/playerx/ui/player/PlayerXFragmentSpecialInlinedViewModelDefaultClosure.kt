/*
 * Returns the same captured fragment on every call, without any lookup.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.fragment.app.Fragment

internal class PlayerXFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
