/*
 * One two-argument function object whose prevViewType selects one of five bodies. Type 0 pushes
 * the captured fragment through the navigator passed as the first argument; types 1 to 3 and any
 * other value read the arguments as a composer and change mask and emit UI for the captured
 * object. The captured content must have the class its branch casts it to: a genre-list holder, a
 * subscription-promo holder, a boolean state or a draft-releases holder. Each composable branch
 * wraps its body in trace start and end calls when tracing is on, and skips to the group end when
 * the composer allows it.
 */
package ui.ralvaLix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.callComposable
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftReleasesInfoBlock
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoViewHolder
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockLayout
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoBlockContent
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.strings.R

class HolderContentLambda(
    val content: Any?,
    val prevViewType: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        when(prevViewType) {
            // This branch ignores p2 and pushes the same fragment instance on every call.
            0 -> (p1 as BaseNavigation).pushFragment(this.content as Fragment)
            1 -> {
                val holder = this.content as SimpleGenreListViewHolder
                val dirty = p2 as Int
                val composer = p1 as Composer
                // A mask whose two low bits equal 2 lets the composer skip this body and reuse its
                // previous output; any other value runs it.
                if (composer.shouldExecute(dirty and 3 != 2, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            924069977,
                            dirty,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListViewHolder.<anonymous>.<anonymous>.<anonymous> (SimpleGenreListViewHolder.kt:29)"
                        )
                    }
                    // Box with bottom padding, written out as its node emission
                    val modifier = Modifier.padding(bottom = 16.dp)
                    callComposable(composer, 0) {
                    Box(modifier, Alignment.TopStart, false) {
                    // Remembering the lambda keeps one instance across recompositions, so
                    // SimpleGenreListBlockLayout gets an equal argument each time; the first pass
                    // finds Composer.Empty and stores a lambda that always returns Rect.Zero.
                    var remember = composer.rememberedValue()
                    if (remember === Composer.Empty) {
                        remember = { Rect.Zero }
                        composer.updateRememberedValue(remember)
                    }
                    SimpleGenreListBlockLayout(
                        holder.viewModel,
                        holder.homeTab,
                        holder.contentBlock,
                        remember as Function0<Rect>,
                    )
                    // Runs every time this body executes, after the layout call, and acts on the
                    // holder's content view, not on composition state.
                    holder.contentView.showContent()
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val holder = this.content as SubscriptionPromoSliderViewHolder
                val dirty = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(dirty and 3 != 2, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -828642820,
                            dirty,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:73)"
                        )
                    }
                    callComposable(composer, 0) {
                    // rememberComposableLambda keeps one lambda per key across recompositions, so
                    // the promo content built by SubscriptionPromoBlockContent around the holder
                    // is not recreated on each pass.
                    LitresTheme(
                        content = rememberComposableLambda(
                            -1098330769,
                            true,
                            SubscriptionPromoBlockContent(holder)
                        ) as @Composable () -> Unit,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val bottomSheetState = this.content as MutableState<Boolean>
                val dirty = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(dirty and 3 != 2, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1093584349,
                            dirty,
                            -1,
                            "ru.calvovel.android.subscription.management.presentation.compose.CancelSubscriptionPlanChangeDialog.<anonymous> (LitresSubscriptionManagementScreen.kt:207)"
                        )
                    }
                    callComposable(composer, 0) {
                    val buttonType = ButtonType.Secondary
                    val label = stringResource(R.string.do_not_cancel)
                    // Rebuilding the callback whenever a different state object is passed keeps it
                    // writing to the current state; otherwise the lambda stored on the first pass
                    // is reused.
                    val changed = composer.changed(bottomSheetState)
                    var remember = composer.rememberedValue()
                    if (changed || remember === Composer.Empty) {
                        // The click only writes false into the state; whatever reads that state
                        // decides what follows.
                        remember = { bottomSheetState.value = false }
                        composer.updateRememberedValue(remember)
                    }
                    LitresButton(
                        buttonType = buttonType,
                        text = label,
                        onButtonClick = remember as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val holder = this.content as DraftReleasesInfoViewHolder
                val dirty = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute(dirty and 3 != 2, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1348120261,
                            dirty,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoViewHolder.<anonymous>.<anonymous> (DraftReleasesInfoViewHolder.kt:24)"
                        )
                    }
                    callComposable(composer, 0) {
                    // collectAsStateWithLifecycle collects itemState only while the lifecycle is
                    // at least started, and a new item recomposes this body.
                    val state: State<*> = holder.itemState.collectAsStateWithLifecycle()
                    // Full-width centered Box
                    val modifier = Modifier.fillMaxWidth()
                    Box(modifier, Alignment.Center, false) {
                    DraftReleasesInfoBlock(
                        (state.value as DraftReleasesInfoAdapterItem?)?.lastReleasedChapterDate
                    )
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, navigation or composable, ends here, so callers always receive Unit.
        return Unit
    }
}
