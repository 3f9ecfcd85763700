/*
 * Shows the load-synced-book dialog for a book id and analytics source through the shared dialog
 * manager.
 */
package ru.calvovel.android.sync.launcher

import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.presentation.fragment.LoadSyncedBookFragmentFactory
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.ui.dialogs.LTDialogManager

class LoadSyncedBookLauncherImpl : LoadSyncedBookLauncher {
    override fun launch(bookId: Long, sourceInternal: SourceInternal) {
        // Each call builds a fresh fragment from the factory and passes it to showDialog.
        LTDialogManager.getInstance()
            .showDialog(LoadSyncedBookFragmentFactory.newInstance(bookId, sourceInternal))
    }
}
