package androidx.compose.foundation.layout

import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.callComposable
import app.di.callComposableValue
import app.di.typed
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaAlertDialog
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaScreenContent
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlock
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabs
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder
import androidx.compose.foundation.layout.ComposeLambdaDispatcher as d5_2
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/** Several merged lambdas; [a] selects the body that [invoke] runs on the captured [b]. */
class AlignedOffsetCaseFunction2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (a) {
            0 -> {
                // Alignment.Horizontal
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                val space = size.width
                // Aligns a zero-width item across the full width, so the x offset is the alignment
                // position itself, with y fixed at 0. For example, width 200 with a centre
                // alignment gives x 100, and an end alignment in left-to-right gives x 200.
                return androidx.compose.ui.unit.IntOffset((b as Alignment.Horizontal).align(0, space, layoutDirection), 0)
            }
            1 -> {
                // LitresReaderColors
                val colors = b as LitresReaderColors
                val composer = p1 as Composer
                val changed = p2 as Int
                val size = buttonSize
                // A low two-bit value of 2 in changed lets the composer skip the body when nothing
                // changed. Bit 0 is passed through as given. When skipped, the else branch keeps
                // the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing runs only while a trace is active, and each start here is paired
                    // with one traceEventEnd before this body returns.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -1180900916,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.ui.components.reference.CloseButton.<anonymous> (ReferenceControls.kt:176)",
                        )
                    }
                    val center = Alignment.Center
                    val companion = Modifier
                    val policy = maybeCachedBoxMeasurePolicy(center, false)
                    val hashCode = callComposableValue(composer) { currentCompositeKeyHashCode }.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(companion.size(size))
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // The box node can only be emitted under a UI applier; otherwise
                    // invalidApplier stops composition.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a fresh node is created. On recomposition the existing
                    // node at this position is reused, so the children below update in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater, localMap)
                    Updater<ComposeUiNode>(updater).set(
                        modifier,
                        CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater),
                    )
                    // Anything composed between the node setup above and endNode becomes a child
                    // of this centred box, so the icon must stay inside this span.
                    val painter = callComposableValue(composer) { painterResource(
                        ru.calvovel.android.audio.R.drawable.ic_ab_close_black,
                    ) }
                    val description = callComposableValue(composer) { stringResource(
                        ru.calvovel.android.audio.R.string.reader_close_reference_controls_description,
                    ) }
                    // The icon takes the reader background color as its tint, not a foreground
                    // color, so it changes with the reader palette.
                    val tint = colors.background
                    callComposable(composer, 0x180) { Icon(
                        painter,
                        description,
                        companion.size(Dp(14f)),
                        tint,
                    ) }
                    // Closes the node opened by startReusableNode. The two calls must stay paired,
                    // or the composer's node stack is left unbalanced.
                    composer.endNode()
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // YandexCaptchaAlertDialog
                val dialog = b as YandexCaptchaAlertDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            1640617983,
                            changed,
                            -1,
                            "ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaAlertDialog.<anonymous>.<anonymous> (YandexCaptchaAlertDialog.kt:31)",
                        )
                    }
                    // The captcha content is themed here with the dialog passed in.
                    // rememberComposableLambda with a fixed key keeps one lambda instance across
                    // recompositions instead of rebuilding it.
                    callComposable(composer, 384) { LitresTheme(
                        content = rememberComposableLambda(
                            -1090595476,
                            true,
                            YandexCaptchaScreenContent(dialog),
                        ).typed(),
                    ) }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // SimpleTagListViewHolder
                val holder = b as SimpleTagListViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -627611883,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder.<anonymous>.<anonymous> (SimpleTagListViewHolder.kt:28)",
                        )
                    }
                    // Wraps the holder's content in the app theme. The fixed key keeps the
                    // remembered lambda stable across recompositions.
                    callComposable(composer, 384) { LitresTheme(
                        content = rememberComposableLambda(
                            -1889411390,
                            true,
                            d5_2(holder, 3),
                        ).typed(),
                    ) }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // SwitchableArtSliderViewHolder
                val viewHolder = b as SwitchableArtSliderViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -1759077922,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SwitchableArtSliderViewHolder.kt:56)",
                        )
                    }
                    // The view model state is collected with lifecycle awareness and picks the
                    // branch below. A value that is not a BlockState fails the cast.
                    val state = callComposableValue(composer) { viewHolder.viewModel.state.collectAsStateWithLifecycle(
                    ) }.value as BlockState<*>
                    // Each branch opens its own replace group with a distinct key, so switching
                    // state replaces the subtree rather than reusing slots from another branch.
                    when (state) {
                        is InitialState<*>, is StartLoadingDataState<*>, is StartPaginationState<*>, is LoadingBlock<*> -> {
                            composer.startReplaceGroup(-1793059022)
                            val block = callComposableValue(composer) { viewHolder.blockStateFlow.collectAsStateWithLifecycle(
                            ) }.value as BlockViewHolder.BlockUiModel<*>?
                            val contentBlock = block?.contentBlock as ContentBlockSwitchableTabsSlider?
                            if (contentBlock == null) {
                                // This early return skips the common trace end below, so it closes
                                // the open replace group and the trace here. Nothing is drawn
                                // while the block has no content.
                                composer.endReplaceGroup()
                                if (androidx.compose.runtime.isTraceInProgress()) {
                                    androidx.compose.runtime.traceEventEnd()
                                }
                                return Unit
                            }
                            // 12 dp above and below a 390 dp box gives a shimmer area 414 dp tall
                            // in total.
                            val verticalPadding = 12f
                            val backgroundColor = callComposableValue(composer) { MaterialTheme.colorScheme.getBackgroundAccentNew(
                            ) }
                            // Padding comes before background, so the accent color fills only the
                            // 390 dp box and not the 12 dp margins.
                            val modifier = Modifier
                                .padding(top = Dp(verticalPadding), bottom = Dp(verticalPadding))
                                .height(Dp(390f))
                                .background(backgroundColor)
                            val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                            val hashCode = callComposableValue(composer) { currentCompositeKeyHashCode }.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(modifier)
                            val nodeCompanion = ComposeUiNode.Companion
                            val constructor = nodeCompanion.Constructor
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            val updater = composer
                            MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater, localMap)
                            Updater<ComposeUiNode>(updater).set(
                                materialized,
                                CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater),
                            )
                            callComposable(composer, 0) { SliderShimmerWithTopTabs(
                                contentBlock.title,
                                contentBlock.subTitle,
                            ) }
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                        is LoadedBlock<*> -> {
                            composer.startReplaceGroup(-1792072354)
                            // Both flows are collected before any check, so every recomposition of
                            // this branch makes the same calls in the same order.
                            val block = callComposableValue(composer) { viewHolder.blockStateFlow.collectAsStateWithLifecycle(
                            ) }
                            val content = callComposableValue(composer) { viewHolder.contentStateFlow.collectAsStateWithLifecycle(
                            ) }
                            // A non-null content block of another type throws on this cast; only
                            // null yields the empty result below.
                            val contentBlock = (block.value as BlockViewHolder.BlockUiModel<*>?)?.contentBlock
                                as ContentBlockSwitchableTabsSlider?
                            if (contentBlock == null) {
                                composer.endReplaceGroup()
                                if (androidx.compose.runtime.isTraceInProgress()) {
                                    androidx.compose.runtime.traceEventEnd()
                                }
                                return Unit
                            }
                            // Each of content block, loaded state and list state must be present,
                            // and any null draws nothing. Every exit closes the replace group and
                            // the trace.
                            val loadedState = content.value as BlockLoadedState.SwitchableArtSliderLoadedState?
                            if (loadedState == null) {
                                composer.endReplaceGroup()
                                if (androidx.compose.runtime.isTraceInProgress()) {
                                    androidx.compose.runtime.traceEventEnd()
                                }
                                return Unit
                            }
                            val listState = (block.value as BlockViewHolder.BlockUiModel<*>?)?.lazyListState
                            if (listState == null) {
                                composer.endReplaceGroup()
                                if (androidx.compose.runtime.isTraceInProgress()) {
                                    androidx.compose.runtime.traceEventEnd()
                                }
                                return Unit
                            }
                            // The list state comes from the block model, so scroll position
                            // belongs to the block and not to this composition.
                            // The holder's renderContent: the block's subtitle, or "" when it has none.
                            callComposable(composer, 0) { viewHolder.renderContent(
                                contentBlock.title,
                                contentBlock.subTitle ?: "",
                                loadedState.switchableArtSliderContent,
                                listState,
                            ) }
                            composer.endReplaceGroup()
                        }
                        is ErrorBlock<*> -> {
                            composer.startReplaceGroup(-1794142472)
                            val block = callComposableValue(composer) { viewHolder.blockStateFlow.collectAsStateWithLifecycle(
                            ) }.value as BlockViewHolder.BlockUiModel<*>?
                            val contentBlock = block?.contentBlock as ContentBlockSwitchableTabsSlider?
                            if (contentBlock == null) {
                                composer.endReplaceGroup()
                                if (androidx.compose.runtime.isTraceInProgress()) {
                                    androidx.compose.runtime.traceEventEnd()
                                }
                                return Unit
                            }
                            // The error box is 500 dp tall with no padding, compared with 414 dp
                            // for the shimmer, so a switch between these states changes the slot
                            // height.
                            val modifier = Modifier.height(Dp(500f))
                            val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                            val hashCode = callComposableValue(composer) { currentCompositeKeyHashCode }.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(modifier)
                            val nodeCompanion = ComposeUiNode.Companion
                            val constructor = nodeCompanion.Constructor
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            val updater = composer
                            MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater, localMap)
                            Updater<ComposeUiNode>(updater).set(
                                materialized,
                                CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater),
                            )
                            val title = contentBlock.title
                            // The retry callback is remembered and rebuilt only when the holder changes.
                            val changedInstance = composer.changedInstance(viewHolder)
                            var onRetry = composer.rememberedValue()
                            // Composer.Empty marks the first composition, when nothing has been
                            // remembered yet.
                            if (changedInstance || onRetry === Composer.Empty) {
                                onRetry = { viewHolder.viewModel.onRetryCLick() }
                                composer.updateRememberedValue(onRetry)
                            }
                            callComposable(composer, 0) { SliderErrorBlock(title, onRetry as () -> Unit) }
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                        is EmptyDataBlock<*> -> {
                            // Empty data draws nothing, but the group is still opened and closed
                            // so this state keeps its own slot.
                            composer.startReplaceGroup(1743237218)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(1743238172)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // Closes the trace for every branch that reaches the end without an early
                    // return.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

// ReferenceControls.kt's private button size.
private val buttonSize = Dp(30f)
