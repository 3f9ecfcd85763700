/*
 * Returns the fragment itself as the ViewModelStoreOwner, so view models stored through it live as
 * long as that fragment.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SectionFragmentSpecialInlinedViewModelDefaultClosure (
    private val fragment: Fragment
) : () -> ViewModelStoreOwner
{
    override fun invoke(): ViewModelStoreOwner = fragment

}
