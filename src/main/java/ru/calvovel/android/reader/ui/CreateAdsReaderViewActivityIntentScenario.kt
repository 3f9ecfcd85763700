/*
 * Builds the intent that opens a book in the reader, choosing the new or legacy reader activity by
 * a feature check. All launch data goes into one nested Bundle under a single extra key: the
 * serialized book, optional start settings, and an estimated parsing time derived from the book's
 * page count.
 */
package ru.calvovel.android.reader.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.domain.usecase.IsNewReaderEnabledUseCase
import ru.calvovel.android.utils.legacy.LegacyGetNumberOfPages
import kotlin.math.roundToInt

class CreateAdsReaderViewActivityIntentScenario(
    private val isNewReaderEnabled: IsNewReaderEnabledUseCase
) {
    /**
     * readerBookJson may be null and is then stored as a null string in the bundle.
     */
    operator fun invoke(activity: AppCompatActivity,
                        readerBookJson: String?,
                        openFrom: String?,
                        detailedBook: DetailedBookDomain): Intent {

        val intent = Intent(activity,
            when {
                // The new reader wins whenever the use case reports it enabled; otherwise the
                // legacy activity is used.
                isNewReaderEnabled() -> NewAdsReaderViewActivity::class.java
                else                 -> AdsReaderViewActivity::class.java
            }
        )

        val bundle = Bundle().apply {
            putString(
                "book_serializable",
                readerBookJson
            )
            // Only an opening from the synchrobook player gets start settings, built with true;
            // other sources leave this key absent.
            if (openFrom == "source_synchrobook_player") {
                putParcelable("reader_start_settings", ReaderStartSettings(true))
            }
            // Page count divided by 35 pages per second and rounded: 700 pages gives 20, and 50
            // pages gives 1.43, which rounds to 1.
            putInt("ReaderActivity.BookParsingTime", (LegacyGetNumberOfPages.getNumberOfPages(
                detailedBook,
                false
            ) / AVERAGE_PAGES_PER_SECOND_PARSED).roundToInt())
        }
        intent.putExtra("ReaderViewActivity.EXTRA_BUNDLE_KEY", bundle)
        return intent
    }

    companion object {
        @Deprecated("")
        const val AVERAGE_PAGES_PER_SECOND_PARSED = 35f // approximate info
    }
}
