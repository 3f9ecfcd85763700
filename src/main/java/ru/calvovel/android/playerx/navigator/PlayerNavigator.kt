/*
 * Declares the navigation actions the player can trigger: closing the player, opening upsell or my
 * books, and showing bookmark-position or Belverex dialogs.
 */
package ru.calvovel.android.playerx.navigator

import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain

interface PlayerNavigator {
    fun closePlayerScreen()
    fun tryOpenUpsell(bookId: Long)
    fun openMyBook()
    fun showDialogOfferNewPlayerPosition(audioAutoBookmarkDomain: AudioAutoBookmarkDomain)
    fun showBelverexDialog(bookId: Long)
}
