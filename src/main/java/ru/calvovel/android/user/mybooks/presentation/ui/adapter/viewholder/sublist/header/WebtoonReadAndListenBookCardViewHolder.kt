/*
 * Binds a webtoon card in the read-and-listen list. The base holder fills the shared fields first.
 * This holder then sets the progress from chapters and shows the last read chapter. It always
 * hides the lock view. On a tap it logs the click and opens the hub id as a text book.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import android.view.View
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenCardBinding
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import java.util.Locale

class WebtoonReadAndListenBookCardViewHolder(
    binding: ItemReadAndListenCardBinding,
    imageManager: ImageManager,
    bookDownloadManager: LTBookDownloadManager,
    myBooksScreenRouter: MyBooksScreenRouter,
    private val myBooksAnalytic: MyBooksAnalytic
) : BaseReadAndListenBookCardViewHolder<WebtoonReadAndListenBookCardListItem>(
    binding,
    bookDownloadManager,
    myBooksScreenRouter,
    imageManager
) {
    override fun bind(item: WebtoonReadAndListenBookCardListItem) {
        // This runs first, so the views set below override anything the base bind wrote to them.
        super.bind(item)

        // The progress is lastReadChapterIndex divided by chaptersCount, times 100, then
        // truncated. For example, chapter 3 of 8 gives 37.5, which shows as 37. With no chapters
        // the result is null.
        val readingProgress = if (item.chaptersCount > 0) {
            ((item.lastReadChapterIndex.toFloat() / item.chaptersCount) * 100).toInt()
        } else {
            null
        }

        // When the value is null, the progress bar and its text are left as they were.
        readingProgress?.let {
            binding.progressBookCard.progress = it
            // The doubled percent sign prints a literal %, so the text reads, for example, 37%.
            binding.progressBookCardText.text = String.format(
                Locale.getDefault(), "%s%%", it
            )
        }

        binding.tvProgressChapter.text = holderContext().getString(
            R.string.webtoon_read_and_listen_chapter_count, item.lastReadChapterIndex
        )
    }

    override fun bindAvailability(item: WebtoonReadAndListenBookCardListItem) {
        // Webtoon cards hide the lock whatever their availability.
        binding.bookCardLockView.visibility = View.GONE
    }

    override fun tryOpenBook(item: WebtoonReadAndListenBookCardListItem?) {
        // A null item does nothing.
        item ?: return
        // The click is logged before navigation starts.
        myBooksAnalytic.clickOnBookFromSliderReadListen(item.artType, item.hubId)
        myBooksScreenRouter.openTextBook(item.hubId)
    }
}
