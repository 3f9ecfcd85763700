package androidx.compose.animation.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.ui.unit.Density

import com.vk.id.internal.di.VKIDDepsProd

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.book.options.domain.model.BookOptionsParam
import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment
import ru.calvovel.android.book.sync.position.presentation.fragment.LoadSyncedBookFragment
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenCallbacks
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.operator.subscriptions.OperatorSubscriptionsDao_Impl
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment
import ru.calvovel.android.vpn.presentation.ProxyDialogViewModel

class TargetTagFunction0(@JvmField val target: Any?, @JvmField val tag: Int) : Function0<Any?> {

    @OptIn(ExperimentalUnsignedTypes::class)
    override operator fun invoke(): Any? {
        when (tag) {
            0 -> {
                val state = target as Transition<*>
                // The transition still counts as active while its target differs from the current
                // state, while it runs, or while the extra flag is set.
                return state.targetState != state.currentState || state.isRunning || (state.h.value as Boolean)
            }
            1 -> {
                val target = target as TextFieldSelectionManager
                target.autofill()
                return Unit
            }
            2 -> {
                val density = target as Density
                // Converted with the given density, so the pixel value changes with screen
                // density.
                return with(density) { ModalBottomSheetKt.b.toPx() }
            }
            3 -> {
                val database = target as AppRoomDatabase_Impl
                return OperatorSubscriptionsDao_Impl(database)
            }
            4 -> {
                // Reads the same ints as unsigned values without copying, so a stored -1 is
                // returned as 4294967295.
                return (target as IntArray).asUIntArray().iterator()
            }
            5 -> {
                val depsProd = target as VKIDDepsProd
                return VKIDDepsProd.y(depsProd)
            }
            6 -> {
                val bottomSheet = target as BookOptionsDialogFragment
                val bookTitle = bottomSheet.requireArguments().getString("ARG_BOOK_OPTION_TITLE", "")
                val bookArtists = bottomSheet.requireArguments().getString("ARG_BOOK_OPTION_AUTHOR", "")
                val bookId = bottomSheet.requireArguments().getLong("ARG_BOOK_OPTION_HUB_ID", 0L)
                // No default is given, so a missing key reads as 0, the first screen; a negative
                // value falls back to MINE.
                val intValue = bottomSheet.requireArguments().getInt("ARG_MY_BOOKS_SCREEN")
                // An index at or past the number of screens throws here.
                val screen = if (intValue >= 0) TilesActionScreen.values()[intValue] else null
                val myBooksScreen = screen ?: TilesActionScreen.MINE
                val tilePosition = bottomSheet.requireArguments().getInt("ART_TILE_POSITION", 0)
                val folderId = bottomSheet.requireArguments().getLong("ART_FOLDER_ID", 0L)
                // The two URLs default to null rather than empty, so absence stays
                // distinguishable.
                val artUrl = bottomSheet.requireArguments().getString("art_url", null)
                val initialUrl = bottomSheet.requireArguments().getString("ARTS_LIST_INITIAL_URL", null)
                return parametersOf(
                    BookOptionsParam(
                        bookTitle, bookArtists, bookId, myBooksScreen,
                        tilePosition, folderId, artUrl, initialUrl
                    )
                )
            }
            7 -> {
                val callbacks = target as ArtChaptersScreenCallbacks
                callbacks.onSortingMenuVisibilityChanged.invoke(true)
                return Unit
            }
            8 -> {
                val fragment = target as OrderFragment
                val paymentItems = fragment.paymentItems
                val selectedPaymentItem = fragment.selectedPaymentItem
                fragment.showPaymentTypeDialog(paymentItems, selectedPaymentItem)
                return Unit
            }
            9 -> {
                // Index of the visible item with the largest visible fraction of the viewport
                val layoutInfo = (target as LazyListState).layoutInfo
                val viewportHeight = layoutInfo.viewportSize.height
                val visibleItemsInfo = layoutInfo.visibleItemsInfo
                var index = 0
                if (visibleItemsInfo.isNotEmpty()) {
                    // Fraction is the visible part of an item divided by its full size: an item of
                    // size 200 at offset -50 in a 1000 high viewport shows 150, giving 0.75.
                    val fractions = visibleItemsInfo.map { info ->
                        val size = info.size.toFloat()
                        var fraction = 0f
                        // Zero or negative sizes keep fraction 0 to avoid division by zero.
                        if (!(size <= 0f)) {
                            // Negative offsets are cut at the viewport top so only the on-screen
                            // part counts.
                            val start = Math.max(0, info.offset)
                            val offset = info.offset
                            fraction = (Math.min(viewportHeight, info.size + offset) - start).coerceAtLeast(0) / size
                        }
                        info to fraction
                    }
                    // On ties the first item wins, so the earlier item in the list is chosen.
                    val mostVisible = fractions.maxByOrNull { it.second }
                    val item = (mostVisible ?: (visibleItemsInfo.firstOrNull() to 0f)).first
                    if (item != null) {
                        index = item.index
                    }
                }
                // An empty visible list yields index 0.
                return index
            }
            10 -> {
                val bookListFragment = target as XmlToComposeBookListFragment
                return parametersOf(bookListFragment.artsListInitialUrl, ContentType.NONE)
            }
            11 -> {
                val viewModel = target as ProxyDialogViewModel
                viewModel.onRetryClick()
                return Unit
            }
            else -> {
                // Falls back to Unknown when the arguments or the stored source are missing.
                val synced = target as LoadSyncedBookFragment
                val arguments = synced.arguments
                if (arguments != null) {
                    val parcelable = arguments.getParcelable<SourceInternal>("book_open_from")
                    if (parcelable != null) {
                        return parcelable
                    }
                }
                return SourceInternal.Unknown
            }
        }
    }
}
