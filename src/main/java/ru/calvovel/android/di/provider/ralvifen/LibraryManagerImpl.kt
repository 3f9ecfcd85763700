/*
 * Registers itself with the shared LibraryManager as soon as it is constructed. It then relays
 * request-status and error callbacks to the delegates added through addDelegate, and sends refresh
 * and expiration-check commands to the manager.
 */
package ru.calvovel.android.di.provider.ralvifen

import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.library.CoreLibraryManagerDelegate
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.shared.library.LibraryManager

/**
 * Bridges the shared LibraryManager to ralvifen: commands pass straight through, status
 * callbacks fan out to local delegates.
 */
class LibraryManagerImpl(
    private val libraryManager: LibraryManager
) : LibraryManagerDependency, CoreLibraryManagerDelegate {
    private val delegates = DelegatesHolder<LibraryManagerDelegate>()

    init {
        // This registration hands out this during construction. delegates is declared above init,
        // so it is already set if a callback arrives right away.
        libraryManager.addDelegate(this)
    }

    override fun addDelegate(delegate: LibraryManagerDelegate) {
        delegates.add(delegate)
    }

    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
        // As in requestStatusDidChange, null entries are pruned before each relay, so only live
        // delegates receive the book id, error code and message.
        delegates.removeNulled()
        delegates.forAllDo { it.errorRequestStatusDidChange(bookId, errorCode, errorMessage) }
    }

    override fun forceRefreshLibraryBook(bookId: Long) {
        libraryManager.forceRefreshBook(bookId)
    }

    override fun removeDelegate(delegate: LibraryManagerDelegate) {
        delegates.remove(delegate)
    }

    override fun requestStatusDidChange(bookId: Long) {
        delegates.removeNulled()
        delegates.forAllDo { it.requestStatusDidChange(bookId) }
    }

    override fun startExpirationChecking(bookMainInfos: List<BookInfoDomain>) {
        libraryManager.startExpirationChecking(bookMainInfos)
    }
}
