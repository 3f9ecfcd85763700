/*
 * Routes toolbar menu clicks to BookPresenter actions. It compares the clicked item's id with each
 * BookMenuItem's menuId and calls the matching handler; ids it does not recognise are reported
 * back to the toolbar as unhandled.
 */
package ru.calvovel.android.ui.bookcard.book

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem

class BookMenuListener(val presenter: BookPresenter) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Branches are tried from top to bottom and the first match wins, so if two BookMenuItem
        // entries ever shared a menuId, the earlier branch would take the click. Both postpone and
        // unpostpone go to the same onPostponeClick, which leaves choosing the direction to the
        // presenter.
        when {
            (itemId == BookMenuItem.fourBookGift.menuId) -> presenter.onGetFourBooksGiftClick(BookItemType.GET_FOUR_BOOKS_GIFT)
            itemId == BookMenuItem.read.menuId -> presenter.onReadClick()
            itemId == BookMenuItem.listen.menuId -> presenter.onListenClick()
            (itemId == BookMenuItem.collectionBookGift.menuId) -> presenter.onGetCollectionBookClick(BookItemType.GET_COLLECTIONS_GIFT)
            itemId == BookMenuItem.requestLibrary.menuId -> presenter.onRequestLibraryClick()
            itemId == BookMenuItem.cancelLibraryRequest.menuId -> presenter.onCancelLibraryRequestClick()
            itemId == BookMenuItem.obtainLibrary.menuId -> presenter.onObtainLibraryBookClick()
            itemId == BookMenuItem.download.menuId -> presenter.onDownloadClick()
            itemId == BookMenuItem.addToList.menuId -> presenter.onAddToShelfClick()
            itemId == BookMenuItem.removeFromAllLists.menuId -> presenter.onRemoveFromAllListClick()
            itemId == BookMenuItem.openIn.menuId -> presenter.onOpenInClick()
            itemId == BookMenuItem.archive.menuId -> presenter.onAddToArchiveClick()
            itemId == BookMenuItem.restoreArchive.menuId -> presenter.onRestoreFromArchiveClick()
            itemId == BookMenuItem.makeRead.menuId -> presenter.onSetReadClick()
            itemId == BookMenuItem.makeUnRead.menuId -> presenter.onSetUnreadClick()
            itemId == BookMenuItem.makeListen.menuId -> presenter.onSetListenClick()
            itemId == BookMenuItem.makeUnListen.menuId -> presenter.onSetUnListenClick()
            itemId == BookMenuItem.delete.menuId -> presenter.onDeleteFileClick()
            itemId == BookMenuItem.deleteFragment.menuId -> presenter.onDeleteFileFragmentClick()
            (itemId == BookMenuItem.postpone.menuId) ||
                    (itemId == BookMenuItem.unpostpone.menuId) -> presenter.onPostponeClick()
            (itemId == BookMenuItem.share.menuId) -> presenter.onShareClick()
            itemId == BookMenuItem.removeFromMyBooks.menuId -> presenter.onBookRemovedFromMine()
            else -> return false
        }
        // Returning true tells the toolbar the click was consumed. Ids that match no branch return
        // false earlier, so other menu handling can still run.
        return true
    }
}
