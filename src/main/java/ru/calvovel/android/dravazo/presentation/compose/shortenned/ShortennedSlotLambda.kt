/*
 * Handles two-argument calls, chosen by kind. Kinds 0 and 2 are composable slots that take the
 * Composer and change flags; kind 1 is a plain click handler that takes a book and its index. Kind
 * 0 draws a small primary button whose label depends on the offer and whose click action is
 * remembered per callback and offer. Kind 2 collects a draft chapter's state from its view holder
 * and draws it, or draws nothing while that state is null. payload and extra are cast to the types
 * each kind needs.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.material.KeyedObjectAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.getButtonTextResId
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftChapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterViewHolder
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretBook
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder
import app.di.typed

// Shared two-argument lambda (composable slot or click handler); [kind] selects the behaviour.
class ShortennedSlotLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val offer = payload as RegularOfferItem.BuyBookShelfShortennedOfferItem
                @Suppress("UNCHECKED_CAST")
                val onButtonClick = extra as (RegularOfferItem) -> Unit
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                // These slots have no parameters of their own, so only the low two flag bits
                // matter: the body runs unless they equal 2, e.g. $changed 2 may skip while 0 or 3
                // composes.
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1637736707, `$changed`, -1,
                            "ru.calvovel.android.dravazo.presentation.compose.shortenned.BookShelfPriceBlock.<anonymous>.<anonymous> (DravaZoItemWithActionLayouts.kt:348)",
                        )
                    }
                    val primary = ButtonType.Primary(false)
                    val size = ButtonSize.S
                    val text = stringResource(getButtonTextResId(offer), `$composer`, 0)
                    // Uses non-short-circuit or so both changed calls run on every pass; skipping
                    // the second would leave the composer's stored comparison slots out of step.
                    val changed = `$composer`.changed(onButtonClick) or `$composer`.changed(offer)
                    var onClick = `$composer`.rememberedValue()
                    // Builds the click action only when the callback or offer differs from the
                    // remembered ones, or when nothing is stored yet (Composer.Empty); otherwise
                    // the button gets the same instance and need not recompose for a new lambda.
                    if (changed || onClick == Composer.Empty) {
                        onClick = ShortennedActionLambda(0, onButtonClick, offer)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LitresButton(
                        null, primary, size, null, text, null, onClick as () -> Unit, null, false,
                        false, `$composer`, (ButtonType.Primary.`$stable` shl 3) or 0x180, 937,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            // Not composable: p1 is the tapped book and p2 its position, forwarded with the
            // holder's home tab and the slider to the holder's view model.
            1 -> {
                val holder = payload as SecretRoomViewHolder
                val slider = extra as ContentBlockSecretRoomSlider
                val book = p1 as SecretBook
                val index = p2 as Int
                holder.viewModel.onBookClick(book, index, holder.homeTab, slider)
                return Unit
            }
            else -> {
                val holder = payload as DraftChapterViewHolder
                val onBookClick = extra as KeyedObjectAction
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2108129402, `$changed`, -1,
                            "ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterViewHolder.<anonymous>.<anonymous> (DraftChapterViewHolder.kt:30)",
                        )
                    }
                    // Collects the holder's item state in a lifecycle-aware way, recomposing on
                    // each new value, which is cast to a nullable chapter item.
                    val chapter = collectAsStateWithLifecycle(
                        holder.itemState as StateFlow<*>, null, null, null, `$composer`, 0, 7,
                    ).value as DraftChapterAdapterItem?
                    val item = chapter
                    // A null item draws nothing; the trace opened above is closed before the early
                    // return so start and end calls stay paired.
                    if (item == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    val title = item.title
                    val free = item.isFree
                    val soonInSales = item.isSoonInSales
                    // Arguments follow DraftChapter's order, where soonInSales comes before free;
                    // swapping the two locals would silently swap the flags.
                    DraftChapter(
                        title,
                        item.releaseDate,
                        item.commentsCount,
                        soonInSales,
                        free,
                        item.isClickable,
                        item.isDraftCommentsEnabled,
                        onBookClick.typed(),
                        `$composer`,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Unchanged flags and no forced pass skip the chapter entirely.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
