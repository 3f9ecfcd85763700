/*
 * Defines the callbacks the downloader needs from the host app: notification building, book
 * loading and availability checks, encrypted book paths, deleted-book updates and subscription
 * lookups. Code here depends only on these signatures.
 */
package ru.calvovel.android.downloader.di

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface DownloadDependencyProvider {

    fun getNotificationBuilder(context: Context, notificationManager: NotificationManager): NotificationCompat.Builder

    /**
     * Gives no return value: the book arrives only through the callback, so any work that needs
     * the book belongs inside it.
     */
    fun loadBook(bookId: Long, function: ((BookInfoDomain) -> Unit))

    fun needEncrypt(bookMainInfo: BookInfoDomain): Boolean

    fun getBookPathEncrypted(context: Context, hubId: Long, isSubscr: Boolean): String

    fun updateDeletedBook(bookId: Long)

    fun getSubscriptionType(audioSubscription: String): Int

    fun isBookAvailableByOperatorSubscription(bookMainInfo: BookInfoDomain): Boolean

    fun isBookAvailableForFreeReading(bookMainInfo: BookInfoDomain): Boolean

    fun getServicePendingIntent(context: Context): Intent

    fun doesUserHaveOperatorSubscription(subsciptionSourceType: String): Boolean


}
