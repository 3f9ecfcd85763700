/*
 * Mutable holder pairing a fragment with its title and view id.
 */
package ru.calvovel.android.profile.presentation.profile

import androidx.fragment.app.Fragment

data class ProfileFragmentAdapterModel(
    var fragment: Fragment,
    var title: String,
    var viewId: Int
) {
}
