/*
 * Routes a composable call to one of four UI bodies chosen by kind. Every branch casts owner,
 * treats p1 as the Composer and p2 as its changed flags, and skips to the group end when the
 * composer finds nothing to redo. Kind 0 collects a book card's author item state and renders the
 * authors block with callbacks remembered per owner. Kind 1 draws the push-generation top bar,
 * kind 2 a horizontal grid sized by a list, and any other kind a centred title string. Each body
 * is wrapped in trace calls that only run while tracing is active.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.r
import androidx.compose.material.CapturedSwitchFunction0
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import app.ui.callbacks.DispatchFunction3
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorViewHolder
import ru.calvovel.android.customdebug.pushgeneration.presentation.`ComposableSingletons$PushGenerationScreenKt`
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationCallbacks
import ru.calvovel.android.design.compose.AdaptiveHorizontalGrid
import ru.calvovel.android.design.compose.`ComposableSingletons$AdaptiveHorizontalGridKt`
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.author.presentation.AuthorsBlock

/**
 * Composable content of several screens; [kind] selects which one [owner] belongs to.
 */
class ComposeContentDispatcher(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Any kind other than 0, 1 or 2 shows owner as a title string, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
                owner as BookCardAuthorViewHolder
    p1 as Composer
    p2 as Int
                // The body runs when the low two bits of p2 are not 2 or when the composer
                // otherwise requires it; in all other cases the group is skipped.
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(208448770, p2, -1, "ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorViewHolder.<anonymous>.<anonymous> (BookCardAuthorViewHolder.kt:24)")
                    }
                    // The flow is collected with lifecycle awareness using the default owner,
                    // state and context. The value is null until an item has arrived, or whenever
                    // the flow itself holds null.
                    val collectAsStateWithLifecycle =
                        (owner.itemState as StateFlow<*>).collectAsStateWithLifecycle(null as LifecycleOwner?, null as Lifecycle.State?, null as CoroutineContext?, p1, 0, 7)
                            .value as BookCardAuthorAdapterItem?
                    if (collectAsStateWithLifecycle == null) {
                        // A null item emits an empty group. The two branches use different group
                        // keys, so the composer keeps their slots apart when the state switches
                        // between null and non-null.
                        p1.startReplaceGroup(-625273241)
                        p1.endReplaceGroup()
                    } else {
                        p1.startReplaceGroup(-625273240)
                        // The author items are copied into an immutable list before being passed
                        // down.
                        val list = collectAsStateWithLifecycle.authorsItems.toImmutableList()
                        // Each of the three callbacks is rebuilt when the owner instance changes
                        // and otherwise taken from its slot. The three remember blocks read
                        // consecutive slots, so their order must not change.
                        val changedForThreeArg = p1.changedInstance(owner)
                        var rememberedValue =
                            p1.rememberedValue()
                        if (changedForThreeArg || rememberedValue == Composer.Empty) {
                            rememberedValue =
                                DispatchFunction3(owner, 1)
                            // The fresh callback is stored in the slot, so the next composition
                            // reuses it until owner changes.
                            rememberedValue?.let { rememberedValue ->
                                p1.updateRememberedValue(rememberedValue)
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val threeArgCallback = rememberedValue as (Any?, Any?, Any?) -> Unit
                        val changedForOneArg = p1.changedInstance(owner)
                        var rememberedValue2 =
                            p1.rememberedValue()
                        if (changedForOneArg || rememberedValue2 == Composer.Empty) {
                            rememberedValue2 =
                                r(owner, 3)
                            rememberedValue2?.let { rememberedValue2 ->
                                p1.updateRememberedValue(rememberedValue2)
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val oneArgCallback = rememberedValue2 as (Any?) -> Unit
                        val changedForNoArg = p1.changedInstance(owner)
                        var rememberedValue3 =
                            p1.rememberedValue()
                        if (changedForNoArg || rememberedValue3 == Composer.Empty) {
                            rememberedValue3 =
                                CapturedSwitchFunction0(owner, 4)
                            rememberedValue3?.let { rememberedValue3 ->
                                p1.updateRememberedValue(rememberedValue3)
                            }
                        }
                        // AuthorsBlock receives the author list and one AuthorBlockCallbacks that
                        // bundles the three-argument, one-argument and no-argument callbacks.
                        @Suppress("UNCHECKED_CAST")
                        AuthorsBlock(
                            null,
                            list,
                            2,
                            AuthorBlockCallbacks(
                                threeArgCallback,
                                oneArgCallback,
                                rememberedValue3 as () -> Unit
                            ),
                            p1,
                            ((AuthorItemUiState.`$stable` shl 3) or 384) or (AuthorBlockCallbacks.`$stable` shl 9),
                            1
                        )
                        // Closes the non-null group opened with its own key above.
                        p1.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
        1 -> {
                owner as PushGenerationCallbacks
    p1 as Composer
    p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-735144830, p2, -1, "ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationLayout.<anonymous> (PushGenerationScreen.kt:95)")
                    }
                    // owner.onDismiss is passed straight to the top bar, and the bar's content
                    // comes from a stored singleton lambda.
                    LitresTopAppBar(
                        null, owner.onDismiss,
                        null,
                        `ComposableSingletons$PushGenerationScreenKt`.INSTANCE.`getLambda$_414838126$features_customdebug_pushgenerator_release`(),
                        0L, 0L, p1, 3456, 49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
        2 -> {
                owner as ArrayList<*>
    p1 as Composer
    p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1381170801, p2, -1, "ru.calvovel.android.design.compose.AdaptiveHorizontalGridPreview.<anonymous> (AdaptiveHorizontalGrid.kt:282)")
                    }
                    // Only the list's size is used, as the item count. The grid gets 16 dp
                    // horizontal padding and two 8 dp spacings, and its item content comes from a
                    // stored singleton lambda.
                    AdaptiveHorizontalGrid(
                        null,
                        PaddingValues(horizontal = 16.dp),
                        8.dp,
                        8.dp,
                        owner.size, null,
                        `ComposableSingletons$AdaptiveHorizontalGridKt`.INSTANCE.`getLambda$_1347034647$shared_design_release`(),
                        p1, 1576368, 33
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
        else -> {
                owner as String
    p1 as Composer
    p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1614283271, p2, -1, "ru.calvovel.android.webtoon.presentation.ui.layout.WebtoonReaderTopAppBar.<anonymous> (WebtoonReaderLayout.kt:117)")
                    }
                    // owner is the title text, centred, in the bodyL style and primary content
                    // colour; the test tag lets UI tests find it.
                    Text(
                        owner, Modifier.testTag(
                            "WEBTOON_READER_LAYOUT_WEBTOON_TITLE_TEST_TAG"), MaterialTheme.colorScheme.contentPrimary,
                        null, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                        LitresTextStyles.bodyL, p1, 48, 0, 130040
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
    }
}
