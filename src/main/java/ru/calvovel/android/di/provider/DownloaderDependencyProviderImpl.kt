/*
 * Supplies the downloader module with app-level decisions and objects by delegating to app helpers
 * and singletons and to one injected use case. It covers subscription and free-reading checks,
 * asynchronous book loading, the encryption decision, list updates after deletion, encrypted file
 * paths and notification setup. The only state it holds is the injected use case.
 */
package ru.calvovel.android.di.provider

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.classifier.enums.BookDrmType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.navigator.DeeplinkConsts
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.notifications.NotificationChannelManager
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.utils.BookHelper

internal class DownloaderDependencyProviderImpl(
    private val getListBookItemJavaUseCase: GetListBookItemJavaUseCase
) : DownloadDependencyProvider {

    override fun isBookAvailableByOperatorSubscription(bookMainInfo: BookInfoDomain): Boolean =
        OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(bookMainInfo)

    override fun isBookAvailableForFreeReading(bookMainInfo: BookInfoDomain): Boolean =
        BookHelper.isBookAvailableForFreeReading(bookMainInfo)

    /**
     * The result arrives through the OnBookInfoLoaded callback rather than a return value, so
     * callers must not expect the book to be available when this method returns.
     */
    override fun loadBook(bookId: Long, function: (BookInfoDomain) -> Unit) {
        // A book that could not be loaded arrives as null and is not handed on.
        getListBookItemJavaUseCase.invoke(bookId, object : OnBookInfoLoaded {
            override fun onBookInfoLoaded(bookInfo: MiniBookDomain?) {
                // A non-null MiniBookDomain is passed straight to a function that takes
                // BookInfoDomain, which the compiler only accepts if it is a subtype.
                bookInfo?.let(function)
            }
        })
    }

    override fun needEncrypt(book: BookInfoDomain): Boolean {
        // Only audio books can need encryption. Owned ones need it if issued from a library or
        // marked with the LITRES or SOFT DRM type, and unowned ones need it if available through
        // an operator subscription. For example, an unowned audio book available by subscription
        // gives true, while an owned audio book with neither a library issue nor those DRM types
        // gives false.
        return book.isAudio &&
            ((book.isMine &&
                (book.isIssuedFromLibrary || book.classifier.hasDrmType(BookDrmType.LITRES) ||
                    book.classifier.hasDrmType(BookDrmType.SOFT))
                ) ||
                (isBookAvailableByOperatorSubscription(book) && !book.isMine))
    }

    override fun doesUserHaveOperatorSubscription(subsciptionSourceType: String): Boolean {
        return OperatorSubscriptionHelper.doesUserHaveOperatorSubscription(subsciptionSourceType)
    }

    override fun getSubscriptionType(audioSubscription: String): Int {
        return OperatorSubscriptionHelper.getOperatorSubscriptionType(audioSubscription)
    }

    override fun updateDeletedBook(bookId: Long) {
        // Marks the book as deleted in the shared book-list singleton, so other screens reading
        // that list see the change.
        LTBookListManager.getInstance().myBookList.updateDeletedBook(bookId)
    }

    override fun getBookPathEncrypted(context: Context, hubId: Long, isSubscr: Boolean): String {
        // The fourth argument is always fixed at 1 here; only the context, hub id and subscription
        // flag vary per call.
        return ReaderPresenter.getBookPathEncrypted(context, hubId, isSubscr, 1)
    }

    /**
     * Builds a plain VIEW Intent carrying the my-books deeplink and aimed explicitly at
     * SplashActivity, so the splash screen handles the deeplink.
     */
    override fun getServicePendingIntent(context: Context): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(DeeplinkConsts.myBooksDeeplink),
            context,
            SplashActivity::class.java
        )

    override fun getNotificationBuilder(context: Context, notificationManager: NotificationManager): NotificationCompat.Builder {
        // From Android O, notifications need a channel, so the builder is tied to the download
        // channel; older versions use the constructor without a channel.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(
                context,
                NotificationChannelManager.getDownloadChannel(notificationManager).id
            )
        } else {
            NotificationCompat.Builder(context)
        }
    }
}
