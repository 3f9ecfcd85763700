package ru.calvovel.android.shared.reader

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

/**
 * The text reader step of [EBookLauncher]'s book opening, on the UI dispatcher: the new reader
 * opens when it is enabled, otherwise the reader view activity is started for the book.
 */
internal class EBookLauncherOpenBookInternalClosure2x7(
    private val launcher: EBookLauncher,
    private val readerBookJson: String,
    private val openFrom: String?,
    private val activity: AppCompatActivity,
    private val book: DetailedBookDomain,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val provider = launcher.ebookDependencyProvider
        if (!provider.openNewReaderIfEnabled(readerBookJson, openFrom)) {
            activity.startActivity(provider.createAdsReaderViewActivityIntent(activity, readerBookJson, openFrom, book))
        }
    }
}
