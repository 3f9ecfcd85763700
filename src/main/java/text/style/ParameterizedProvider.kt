/*
 * Acts as a single no-argument function whose result depends on caseIndex. Each branch casts
 * target to the type that index expects, then returns a value built from it. A target of the wrong
 * type throws ClassCastException only when invoke runs, not at construction. Adapter and delegate
 * cases build new objects on every call.
 */
package text.style

import androidx.lifecycle.viewModelScope
import app.ui.actions2.ActionDispatcher
import callbacks3.UiDispatchAction
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.authorization.presentation.TimerDelegate
import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment
import ru.calvovel.android.book.options.presentation.adapters.header.BookOptionsHeaderAdapter
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionItemAdapter
import ru.calvovel.android.checkout.presentation.navigation.PreparePurchaseScreen
import ru.calvovel.android.checkout.presentation.purchase.order.OrderFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFiltersDelegateAdapter
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.tiles.delegate.BookShelvesManagerDelegateListener
import ru.calvovel.android.tiles.delegate.GlobalListenersHolderImpl
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment
import ru.calvovel.search.ui.searhwithdashboard.FilterableSearchResultFragmentForAb

class ParameterizedProvider(private val target: Any, private val caseIndex: Int) :
    () -> Any? {
    /**
     * After each `as` cast, target is smart-cast, so the branch can use members of that type
     * directly.
     */
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> {
            target as BrushTextStyle
            // Returns the style's alpha as a boxed Float.
            target.alpha
        }
        1 -> {
            target as AddPhoneNumberViewModel
            // Both dispatchers wrap the same view model, created with indices 1 and 8
            // respectively. The timer runs in viewModelScope.
            TimerDelegate(
                target.viewModelScope,
                ActionDispatcher(target, 1),
                UiDispatchAction(target, 8)
            )
        }
        2 -> {
            target as BookOptionsDialogFragment
            CompositeAdapter.Builder()
                .add(BookOptionsHeaderAdapter(target.imageManager))
                .add(BookOptionItemAdapter(target.viewModel))
                .build()
        }
        3 -> {
            target as PreparePurchaseScreen.ChoosePayment
            OrderFragment.newInstance(target.isNewPaymentProcess)
        }
        4 -> {
            target as PdfBookData
            parametersOf(target)
        }
        5 -> {
            target as ReaderPresenter
            // The value is read into a local so that the null check and the call act on the same
            // view. The branch yields Unit whether or not the menu was hidden.
            val readerView = target.readerView
            if (readerView != null) {
                val bitmapBuilder = target.bitmapBuilder
                readerView.hideMenu(bitmapBuilder.readerStyle)
            }
            Unit
        }
        6 -> {
            target as GlobalListenersHolderImpl
            BookShelvesManagerDelegateListener(target)
        }
        7 -> {
            target as FilterableBooksListFragment
            // Returns the target itself once the cast succeeds.
            target
        }
        else -> {
            // Any index other than 0 to 7, including negative ones, lands here and requires a
            // FilterableSearchResultFragmentForAb.
            target as FilterableSearchResultFragmentForAb
            CompositeAdapter.Builder()
                .add(FastFiltersDelegateAdapter(target))
                .build()
        }
    }
}
