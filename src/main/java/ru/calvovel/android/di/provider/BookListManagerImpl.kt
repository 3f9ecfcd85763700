/*
 * Answers book-list questions for the core layer from LTBookListManager's own and postponed lists
 * and from LTBookDownloadManager's download state, and builds the downloaded-books list through
 * BookInfoRepository.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.downloader.book.LTBookDownloadManager

internal class BookListManagerImpl(
    private val bookListManager: LTBookListManager,
    private val bookInfoRepository: BookInfoRepository,
    private val bookDownloadManager: LTBookDownloadManager,
): BookListManager {
    override fun discardBookListManagerCache() {
        bookListManager.discardAllCaches()
    }

    override fun isDownloaded(bookId: Long): Boolean =
        bookDownloadManager.isBookDownloaded(bookId)

    @Deprecated("Используйте юз кейс", ReplaceWith("IsBookMineUseCase"))
    @Suppress("DEPRECATION")
    override fun isMine(bookId: Long): Boolean =
        bookListManager.myBookList.containsBook(bookId)

    override fun isPostponed(bookId: Long): Boolean = bookListManager.postponedBookList.containsBook(bookId)

    // The subscription books are the user's own books that were taken by subscription.
    override fun isInSubscrBooks(bookId: Long): Boolean =
        bookListManager.myBookList.books.value.orEmpty().any { it.hubId == bookId && it.isBookGotBySubsc }

    override suspend fun getDownloadedBooks(): List<MiniBookDomain> {
        // Duplicates are removed keeping the first occurrence, then the order is flipped: ids [5,
        // 7, 5, 9] become [5, 7, 9] and then [9, 7, 5].
        val bookIds = LTBookDownloadManager.getDownloadedBookIds().distinct().reversed()
        return bookInfoRepository.getBookByIds(bookIds).filter {
            // A book is kept only if the user owns it, got it by subscription or it is a fully
            // free draft, and only if it is not a webtoon chapter.
            val downloadedTO = it.isMine || it.isBookGotBySubsc || it.isDraftFullFree
            downloadedTO && !it.isWebtoonChapter
        }
    }
}
