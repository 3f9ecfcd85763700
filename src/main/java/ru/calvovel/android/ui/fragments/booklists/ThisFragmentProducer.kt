/*
 * Function object that always returns the fragment it was built with.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.fragment.app.Fragment

class ThisFragmentProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
