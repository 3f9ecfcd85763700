/*
 * Returns the fragment it was built with on every invoke, acting as an owner producer.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import androidx.fragment.app.Fragment

class BookShelfFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
