/*
 * Declares how to open a text book by id and how to get a deeplink string for an art id.
 */
package ru.calvovel.android.book.sync.position.wrapper

import ru.calvovel.android.core.models.analytic.SourceInternal

interface TextBookLauncherWrapper {

    fun openTextBook(bookId: Long, sourceInternal: SourceInternal)

    fun getAppsflyerDeeplink(artId: Long): String
}
