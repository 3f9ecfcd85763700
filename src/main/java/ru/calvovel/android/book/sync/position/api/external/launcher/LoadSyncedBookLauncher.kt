/*
 * Declares an entry point that opens a synced book, given its id and an analytics source.
 */
package ru.calvovel.android.book.sync.position.api.external.launcher

import ru.calvovel.android.core.models.analytic.SourceInternal

interface LoadSyncedBookLauncher {

    fun launch(bookId: Long, sourceInternal: SourceInternal)
}
