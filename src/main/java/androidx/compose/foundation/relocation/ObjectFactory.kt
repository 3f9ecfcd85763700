/*
 * Implements a Function0 that returns a value built from its payload, chosen by caseIndex.
 * Depending on the case, it returns the payload itself, picks a number from pull-refresh progress,
 * reads a time source, creates a DAO, builds Koin parameter holders, looks up a system service,
 * runs a view model callback, creates a locale-aware date formatter, reads a required fragment
 * argument, or lists peer certificates. Each case casts payload to its expected type, so a
 * mismatch throws ClassCastException.
 */
package androidx.compose.foundation.relocation

import android.app.NotificationManager
import android.content.Context
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.geometry.Rect
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import kotlin.time.AbstractLongTimeSource
import okhttp3.Handshake
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.genre.TagDao_Impl
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.subscription.BriviToArgs
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment
import ru.calvovel.android.notifications.server.PostponeService
import ru.calvovel.android.reader.ui.AdsReaderViewActivity
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateViewModel
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment

class ObjectFactory(val payload: Any, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> payload as Rect
            1 -> {
                val state = payload as PullRefreshState
                // For example, a progress of 1.2 gives 1f and a progress of 0.8 gives 0.3f.
                if (state.progress >= 1f) 1f else 0.3f
            }
            2 -> {
                val timeSource = payload as AbstractLongTimeSource
                // read is protected on AbstractLongTimeSource, so it is called by reflection with
                // access turned on. The reading comes back as a boxed Long.
                AbstractLongTimeSource::class.java.getDeclaredMethod("read")
                    .apply { isAccessible = true }
                    .invoke(timeSource) as Long
            }
            3 -> {
                val database = payload as AppRoomDatabase_Impl
                TagDao_Impl(database)
            }
            4 -> {
                // Each parametersOf case wraps its values for Koin to pass on during injection.
                parametersOf(payload as BriviToArgs)
            }
            5 -> {
                val fragment = payload as GenreBooksFragment
                parametersOf(fragment.genreId, fragment.source)
            }
            6 -> {
                val service = payload as PostponeService
                // The NotificationManager is fetched through the application context rather than
                // the service itself.
                service.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            7 -> {
                parametersOf(payload as ReaderBook)
            }
            8 -> {
                val activity = payload as AdsReaderViewActivity
                parametersOf(activity.readerBook.hubId)
            }
            9 -> {
                (payload as HardUpdateViewModel).onBackButtonClick()
                // This case exists for its side effect, so it returns Unit.
                Unit
            }
            10 -> {
                val model = payload as LitresSubscriptionManagementViewModel
                // The pattern gives the day number, the full month name and the year, spelled in
                // the helper's current locale.
                SimpleDateFormat("d MMMM yyyy", model.localeHelper.currentLocale)
            }
            11 -> {
                val fragment = payload as FilterableBooksListFragment
                // Throws IllegalStateException with "must provide url" when there are no fragment
                // arguments or the parcelable key is missing.
                checkNotNull(fragment.arguments?.getParcelable<ArtListUrlData>("ARG_URL_LIST_BOOK_ITEM")) {
                    "must provide url"
                }
            }
            else -> {
                val handshake = payload as Handshake
                // Every peer certificate is cast to X509Certificate, and a certificate of any
                // other type throws ClassCastException.
                handshake.peerCertificates.map { it as X509Certificate }
            }
        }
    }
}
