/*
 * Supplies the upsell feature with the downloaded-books fragment class and its arguments.
 */
package ru.calvovel.android.di.provider

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider
import ru.calvovel.android.ui.fragments.booklists.upsell.DownloadedBooksFragmentForCompose

class UpsellDependencyProviderImpl : UpsellDependencyProvider {
    /**
     * Generics are erased at runtime, so this cast never fails itself; a mismatched T only fails
     * later, where the class is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> createDownloadedBooksListFragment(): Class<T> {
        return DownloadedBooksFragmentForCompose::class.java as Class<T>
    }

    override fun getDownloadedBooksListFragmentArgs(needLimit: Boolean): Bundle {
        // The bundle holds a single boolean under this key.
        return bundleOf(
            "UpsellDownloadedBooksViewModel.KEY_NEED_TO_LIMIT_DOWNLOADED_BOOKS_COUNT" to needLimit
        )
    }
}
