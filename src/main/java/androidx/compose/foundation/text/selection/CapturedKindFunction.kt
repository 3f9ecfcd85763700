package androidx.compose.foundation.text.selection

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.datastore.core.DataStoreImpl
import androidx.window.SafeWindowExtensionsProvider
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewsContainerHolder
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.empty.NoReviewAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreFragment
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.`PlayerViewModel$bookDownloadManagerDelegate$1`
import ru.calvovel.android.quotes.ui.cardstack.CardStackLayoutManager
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapter
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapter
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingFragment
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

/**
 * Each branch casts b to the type it expects, so pairing a with the wrong kind of b throws
 * ClassCastException when invoked.
 */
class CapturedKindFunction(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * Any a outside 0 to 12 falls to the last branch and treats b as a SectionFragment.
     */
    override fun invoke(): Any? = when (a) {
        0 -> run { 
            val manager = b as SelectionManager
            // copy() runs before onRelease() so it reads the selection before the release can act
            // on it.
            manager.copy()
            // Release is called only in touch mode; otherwise the selection is copied and left as
            // is.
            if (manager.isInTouchMode) manager.onRelease()
            Unit
        }
        1 -> (b as SnackbarData).performAction()
        2 -> DataStoreImpl.a(b as DataStoreImpl)
        3 -> parametersOf((b as ReaderListsScreenHost).repository)
        4 -> (b as SafeWindowExtensionsProvider).a.loadClass("androidx.window.extensions.WindowExtensionsProvider")
        5 -> run { 
            val holder = b as ReviewsContainerHolder
            // The review adapter and the more-books adapter share one click listener, so taps from
            // either reach the same handler.
            val bookClick = holder.bookItemClickListener
            CompositeAdapter.Builder()
                .add(ReviewAdapter(holder.action, bookClick, holder.imageManager))
                .add(MoreBooksAdapter(bookClick))
                .add(NoReviewAdapter())
                .build()
        }
        6 -> run { 
            // Assumes the first child is a ComposeView; any other view there fails the cast.
            val rootView = (b as ComposeViewAdapter).getChildAt(0) as ComposeView
            val inner = rootView.getChildAt(0)
            if (inner is ViewRootForTest) inner.invalidateDescendants()
            // Pending snapshot changes are sent to observers even when the inner view is not a
            // ViewRootForTest.
            Snapshot.sendApplyNotifications()
        }
        7 -> run {
            (b as ComposeFeatureHostFragment).navigator?.goBack()
            Unit
        }
        // Throws if the state holds anything other than a Boolean, including null.
        8 -> (b as State<*>).value as Boolean
        // Missing arguments or a missing title key fail with IllegalStateException instead of
        // returning null.
        9 -> (b as ContentBlockListGenreFragment).arguments?.getString("ARG_GENRE_TITLE") ?: error("Not found genre title in args")
        10 -> `PlayerViewModel$bookDownloadManagerDelegate$1`.downloadStartedAction(b as PlayerViewModel)
        11 -> run { 
            val fragment = b as ReaderPdfSettingFragment
            // All four adapters are built from the same view model, so they read and write one
            // shared settings state.
            CompositeAdapter.Builder()
                .add(ReaderSettingsSelectAdapter(fragment.viewModel))
                .add(ReaderSettingsSwitchAdapter(fragment.viewModel))
                .add(ReaderSettingsSeekBarAdapter(fragment.viewModel))
                .add(ReaderSettingSelectItemAdapter(fragment.viewModel))
                .build()
        }
        12 -> run { 
            val holder = b as QuotesItemViewHolder
            // swipeListener.value is read once, when the layout manager is built.
            CardStackLayoutManager(holder.view.context, holder.swipeListener.value)
        }
        else -> (b as SectionFragment).arguments?.getParcelable<BookSectionType>("section_type")
    }
}
