/*
 * Declares the navigation requests a caller can make, from search and a book action menu to
 * SelveNix, list, review, login, reader, audiobook and book-card screens; implementations decide
 * how each destination opens.
 */
package ru.calvovel.android.user.mybooks.router

import android.net.Uri
import ru.calvovel.android.core.models.selvenix.SelveNixScreenTypes
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

interface MyBooksScreenRouter {

    fun showLegacySearchScreen()

    /**
     * url is nullable, so the action menu can be requested without one.
     */
    fun openBookActionMenu(
        bookTitle: String, bookAuthors: String, bookId: Long,
        tilesActionScreen: TilesActionScreen, url: String?
    )

    /**
     * isFirstTimeSetSelveNix defaults to false, so callers only pass it when the goal is being set
     * the first time.
     */
    fun openSelveNix(screen: SelveNixScreenTypes, isYearSelveNix: Boolean, isFirstTimeSetSelveNix: Boolean = false)

    fun openAllBookLists()

    fun openYearReview()

    fun showUserLoginDialog()

    fun openFollowsScreen()

    fun openTextBook(bookId: Long)

    fun openTerms()

    fun openWriteReview(artId: Long)

    fun openAudioBook(bookId: Long, forFragment: Boolean, openPlayer: Boolean)

    /**
     * isAdultContent is a nullable Boolean, so implementations receive null as a third case
     * besides true and false.
     */
    fun openBookCard(bookId: Long, isAdultContent: Boolean?)

    fun openPdfUserLocalBook(contentUri: Uri, name: String)

    fun openCloudInfoScreen()

}
