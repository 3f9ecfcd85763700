/*
 * Supplies the class of a downloaded books list fragment and builds its arguments bundle,
 * depending on whether a limit is needed.
 */
package ru.calvovel.android.reader.upsale

import android.os.Bundle
import androidx.compose.runtime.Immutable
import androidx.fragment.app.Fragment

@Immutable
interface UpsellDependencyProvider {

    fun <T : Fragment> createDownloadedBooksListFragment(): Class<T>

    fun getDownloadedBooksListFragmentArgs(needLimit: Boolean): Bundle
}
