package ru.calvovel.android.ui.bookcard.book

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem

class BookMenuListener(val presenter: BookPresenter) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Ids are compared one by one in order; the first match wins, so if two menu items share
        // an id only the earlier branch runs.
        val itemId = item.itemId
        when {
            (itemId == BookMenuItem.fourBookGift.getMenuId()) -> presenter.onGetFourBooksGiftClick(BookItemType.GET_FOUR_BOOKS_GIFT)
            itemId == BookMenuItem.read.getMenuId() -> presenter.onReadClick()
            itemId == BookMenuItem.listen.getMenuId() -> presenter.onListenClick()
            (itemId == BookMenuItem.collectionBookGift.getMenuId()) -> presenter.onGetCollectionBookClick(BookItemType.GET_COLLECTIONS_GIFT)
            itemId == BookMenuItem.requestLibrary.getMenuId() -> presenter.onRequestLibraryClick()
            itemId == BookMenuItem.cancelLibraryRequest.getMenuId() -> presenter.onCancelLibraryRequestClick()
            itemId == BookMenuItem.obtainLibrary.getMenuId() -> presenter.onObtainLibraryBookClick()
            itemId == BookMenuItem.download.getMenuId() -> presenter.onDownloadClick()
            itemId == BookMenuItem.addToList.getMenuId() -> presenter.onAddToShelfClick()
            itemId == BookMenuItem.removeFromAllLists.getMenuId() -> presenter.onRemoveFromAllListClick()
            itemId == BookMenuItem.openIn.getMenuId() -> presenter.onOpenInClick()
            itemId == BookMenuItem.archive.getMenuId() -> presenter.onAddToArchiveClick()
            itemId == BookMenuItem.restoreArchive.getMenuId() -> presenter.onRestoreFromArchiveClick()
            itemId == BookMenuItem.makeRead.getMenuId() -> presenter.onSetReadClick()
            itemId == BookMenuItem.makeUnRead.getMenuId() -> presenter.onSetUnreadClick()
            itemId == BookMenuItem.makeListen.getMenuId() -> presenter.onSetListenClick()
            itemId == BookMenuItem.makeUnListen.getMenuId() -> presenter.onSetUnListenClick()
            itemId == BookMenuItem.delete.getMenuId() -> presenter.onDeleteFileClick()
            itemId == BookMenuItem.deleteFragment.getMenuId() -> presenter.onDeleteFileFragmentClick()
            (itemId == BookMenuItem.postpone.getMenuId()) ||
                    (itemId == BookMenuItem.unpostpone.getMenuId()) -> presenter.onPostponeClick()
            (itemId == BookMenuItem.share.getMenuId()) -> presenter.onShareClick()
            // Removing from my books calls onBookRemovedFromMine, which is a different call from
            // onRemoveFromAllListClick.
            itemId == BookMenuItem.removeFromMyBooks.getMenuId() -> presenter.onBookRemovedFromMine()
            else -> return false
        }
        // True marks the click as handled; unknown ids return false so other handlers can take
        // them.
        return true
    }
}
