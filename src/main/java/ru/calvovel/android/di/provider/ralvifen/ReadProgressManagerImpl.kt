/*
 * Relays progress and finished-state changes from the static LTReadProgressManager to delegates
 * registered here, and registers itself with that manager on construction.
 */
package ru.calvovel.android.di.provider.ralvifen

import ru.calvovel.android.ralvifen.di.Delegate
import ru.calvovel.android.ralvifen.di.ReadProgressManager
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.LTReadProgressManager

class ReadProgressManagerImpl(
    logger: Logger
) : ReadProgressManager, LTReadProgressManager.Delegate {

    private val delegates = DelegatesHolder<Delegate>()

    init {
        // Registration is not undone anywhere in this class, so once constructed this instance
        // keeps receiving callbacks from the static manager.
        LTReadProgressManager.addDelegate(this)
    }

    override fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    override fun isFinishedChanged(bookId: Long, isRead: Int) {
        // Pruning runs before each broadcast, so forAllDo only visits the entries that
        // removeNulled keeps.
        delegates.removeNulled()
        delegates.forAllDo { it.isFinishedChanged(bookId, isRead) }
    }

    override fun progressChanged(bookId: Long, progress: Int) {
        delegates.removeNulled()
        delegates.forAllDo { it.progressChanged(bookId, progress) }
    }

    override fun removeDelegate(delegate: Delegate) {
        delegates.remove(delegate)
    }
}
