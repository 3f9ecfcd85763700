/*
 * The contract the reader code uses to reach app-level pieces. It lets the reader check which
 * activity is current, build intents for the main screen and the ads reader screen, update the
 * latest books, show subscription-problem and reader-not-found dialogs, and try opening the new
 * reader, which returns a Boolean.
 */
package ru.calvovel.android.shared.reader

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

interface EbookDependencyProvider {
    fun isReaderViewActivity(activity: AppCompatActivity): Boolean
    fun getMainActivityIntent(activity: AppCompatActivity): Intent
    fun isReaderInMainActivityEnabled(): Boolean
    fun createAdsReaderViewActivityIntent(
        activity: AppCompatActivity,
        readerBookJson: String?,
        openFrom: String?,
        detailedBook: DetailedBookDomain
    ): Intent

    fun isSplashActivity(activity: AppCompatActivity): Boolean
    fun updateLatestBooks(bookId: Long)
    fun showDialogSubscriptionProblem()
    fun showDialogReaderNotFound()
    fun openNewReaderIfEnabled(readerBookJson: String, openFrom: String?): Boolean
}
