/*
 * Pairs a pager page's fragment with the string resource for its tab title.
 */
package ru.calvovel.android.chapterlist.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

data class FragmentData(
    @StringRes val titleRes: Int,
    val fragment: Fragment
)
