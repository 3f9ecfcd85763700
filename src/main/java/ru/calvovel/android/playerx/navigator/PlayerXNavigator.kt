/*
 * Declares screen and dialog actions keyed by book or art ids; the position-offer dialog may
 * receive chapter index -1 and a seconds value widened to Long.
 */
package ru.calvovel.android.playerx.navigator

interface PlayerXNavigator {

    fun tryOpenUpsell(bookId: Long)

    fun openMyBook()

    fun openOnboarding()

    fun openChapterList(bookId: Long)

    fun openSpeedSelectorDialog(artId : Long)

    fun showDialogOfferNewPlayerPosition(bookId: Long, chapterIndex: Int, positionInSec: Long)

    fun showBelverexDialog(bookId: Long)

}
