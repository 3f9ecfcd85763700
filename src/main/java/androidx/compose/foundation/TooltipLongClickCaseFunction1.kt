/*
 * Three bodies share one Function1, selected by a. They use the captured b, c and d together with
 * the invoke argument. Case 0 adds a long-click semantics action for a tooltip. Case 1 fills a
 * lazy list with one item per offer. The default case binds the random-quotes card stack. The
 * file-level weak set is shared across all bindings and keeps the swipe touch listener from being
 * added to the same view twice.
 */
package androidx.compose.foundation

import app.di.typed
import android.view.View
import androidx.compose.foundation.layout.x4_2
import androidx.compose.foundation.layout.y4_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x1
import ru.calvovel.android.dravazo.presentation.compose.ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x2
import ru.calvovel.android.dravazo.presentation.compose.ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x3
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListUiState
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.quotes.ui.TinderQuotesItemTouchListenerNew
import ru.calvovel.android.quotes.ui.cardstack.CardStackLayoutManager
import ru.calvovel.android.shared.homepage.ui.holders.quotes.DislikeQuoteClickListener
import ru.calvovel.android.shared.homepage.ui.holders.quotes.LikeQuoteClickListener
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel
import ru.calvovel.android.shared.homepage.ui.holders.quotes.SwipeSettingCollector
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import java.util.Collections
import java.util.WeakHashMap

// Card stack views that already carry the swipe touch listener.
private val touchListenerViews: MutableSet<View> =
    Collections.newSetFromMap(WeakHashMap<View, Boolean>())

// Shared Function1; the body that runs is chosen by [a].
class TooltipLongClickCaseFunction1(
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val a: Int
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (a) {
            0 -> {
                // b supplies the long-click label, and the action is c0_2 built from the tooltip
                // state and the coroutine scope in c.
                val state = d as BasicTooltipState
                (argument as SemanticsPropertyReceiver).onLongClick(
                    b as String,
                    c0_2(state, c as CoroutineScope)
                )
                Unit
            }

            1 -> {
                val state = (b as DravaZoListUiState)
                val contentVersion = (c as State<Int>)
                val callbacks = (d as DravaZoListCallbacks)
                val listState = argument as LazyListScope
                val entries = (state.offers)
                val key = x4_2(7)
                val contentType = y4_2(11)
                // The item count is the number of offers. The key, content type and composable
                // content closures all read the same entries list, and the content also gets the
                // version state and the callbacks.
                listState.items(
                    entries.size,
                    ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x1(key, entries).typed(),
                    ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x2(contentType, entries),
                    composableLambdaInstance(
                        802480018, true,
                        ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x3(
                            entries,
                            contentVersion, callbacks
                        )
                    ).typed(),
                )
                Unit
            }

            else -> {
                val holder = b as QuotesItemViewHolder
                val quotesViewModel = (c as QuotesItemViewModel)
                val block = (d as BlockLoadedState.QuotesLoadedState)
                val storeBinding = (argument as StoreRandomQuotesBinding)
                val randomQuoteBinding = storeBinding.randomQuote
                // Adds a touch listener once per view; repeated binds of one view keep it.
                if (touchListenerViews.add(randomQuoteBinding.cardStackView)) {
                    // The listener is added only when add reports a new view. Because the set is
                    // backed by WeakHashMap, discarded views drop out without explicit removal.
                    randomQuoteBinding.cardStackView.addOnItemTouchListener(
                        TinderQuotesItemTouchListenerNew())
                }
                // Nested scrolling and the maximum degree are applied again on every bind, unlike
                // the touch listener.
                randomQuoteBinding.cardStackView.isNestedScrollingEnabled = true
                val manager = randomQuoteBinding.cardStackView.layoutManager as
                        CardStackLayoutManager
                manager.setMaxDegree(15.0f)
                // The settings flow is observed with the holder and Lifecycle.State.STARTED, and
                // each value goes to a SwipeSettingCollector for this binding.
                quotesViewModel.settingsFlow.observe(
                    holder, Lifecycle.State.STARTED,
                    SwipeSettingCollector(randomQuoteBinding, quotesViewModel))
                randomQuoteBinding.skipButton.setOnClickListener(DislikeQuoteClickListener(
                    holder, quotesViewModel))
                randomQuoteBinding.likeButton.setOnClickListener(LikeQuoteClickListener(
                    holder, quotesViewModel))
                // This check reads the adapter's previous quotes, because the new list is only
                // assigned further down.
                if (randomQuoteBinding.cardStackView.visibility == View.GONE &&
                    !holder.adapter.quotes.isEmpty()
                ) {
                    randomQuoteBinding.cardStackView.visibility = View.VISIBLE
                }
                // An empty new list changes neither the placeholder nor the card stack visibility.
                if (!block.quotesList.isEmpty()) {
                    storeBinding.tvQuotesPlaceholder.visibility = View.GONE

                    if (storeBinding.randomQuote.cardStackView.visibility ==
                        View.GONE
                    ) {
                        storeBinding.randomQuote.cardStackView.visibility = View.VISIBLE
                    }
                }
                // The quotes are assigned before restoreRecyclerState runs, so the restore acts on
                // the new list.
                holder.adapter.quotes = block.quotesList
                holder.restoreRecyclerState()
                Unit
            }
        }
    }
}
