package androidx.compose.foundation.text.selection

import app.di.typed
import android.content.Context
import androidx.compose.animation.core.MergedSwitchFunction1
import androidx.compose.foundation.ReceiverCaseFunction0
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.BoundReceiverFunction0
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import preview.ContentLambda
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.audio.R
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionViewModel
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.ui.fragments.ContentFragment

/**
 * One class serves four unrelated callbacks; kind picks the branch and fixes how first, second and
 * both call arguments are cast, so a mismatched kind fails with ClassCastException.
 */
class FourCallbackFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 1 stores content as first and colors as second, the reverse of the parameter order
     * here.
     */
    constructor(colors: LitresReaderColors, content: Function2<*, *, *>) : this(1, content, colors)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val content = first as Function2<Composer, Int, Unit>
                val manager = second as SelectionManager
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bits of changed carry Compose change flags: when the low two bits equal 2
                // nothing changed and the body may be skipped, otherwise it runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            610483127, changed, -1,
                            "androidx.compose.foundation.text.selection.SelectionContainer.<anonymous>.<anonymous>.<anonymous> (SelectionContainer.kt:137)"
                        )
                    }
                    content(composer, 0)
                    // Handles are drawn only in touch mode, with focus, and when the selection is
                    // not a trivial collapsed caret.
                    if (manager.isInTouchMode && manager.hasFocus && !manager.isTriviallyCollapsedSelection()) {
                        // Every startReplaceGroup below must be matched by an endReplaceGroup on
                        // the same path, or the composer's group structure breaks.
                        composer.startReplaceGroup(-1736224054)
                        val selection = manager.selection
                        if (selection == null) {
                            // The null-selection branch opens a group with a distinct key and is
                            // closed by the shared endReplaceGroup after the if.
                            composer.startReplaceGroup(2011629175)
                        } else {
                            composer.startReplaceGroup(2011629176)
                            composer.startReplaceGroup(-1736222526)
                            // Start handle first, then end; the remembered slots below are
                            // consumed in this order on every recomposition.
                            val handles = listOf(true, false)
                            for (i in 0 until handles.size) {
                                val isStartHandle = handles[i]
                                val observerChanged = composer.changed(isStartHandle)
                                var observerValue = composer.rememberedValue()
                                // The observer is rebuilt only when isStartHandle changes or the
                                // slot is still empty, keeping drag state across recompositions.
                                if (observerChanged || observerValue === Composer.Empty) {
                                    observerValue = manager.handleDragObserver(isStartHandle)
                                    composer.updateRememberedValue(observerValue)
                                }
                                val observer = observerValue as TextDragObserver
                                val providerChanged = composer.changed(isStartHandle)
                                var providerValue = composer.rememberedValue()
                                if (providerChanged || providerValue === Composer.Empty) {
                                    // The start and end position providers read different handle
                                    // positions from the manager.
                                    providerValue = if (isStartHandle) ReceiverCaseFunction0(manager, 1) else BoundReceiverFunction0(manager, 2)
                                    composer.updateRememberedValue(providerValue)
                                }
                                val positionProvider = providerValue as Function0<*>
                                // Direction and line height are taken from the side this handle
                                // represents.
                                val direction = if (isStartHandle) selection.start.direction else selection.end.direction
                                val lineHeight = if (isStartHandle) manager.startHandleLineHeight else manager.endHandleLineHeight
                                val offsetProvider = OffsetProvider { positionProvider() as Offset }
                                val handlesCrossed = selection.handlesCrossed
                                val handlerChanged = composer.changedInstance(observer)
                                var handlerValue = composer.rememberedValue()
                                // The pointer handler is recreated only when the observer instance
                                // changes, so pointerInput restarts its gesture detection just
                                // then.
                                if (handlerChanged || handlerValue === Composer.Empty) {
                                    handlerValue = PointerInputEventHandler { detectDownAndDragGesturesWithObserver(observer) }
                                    composer.updateRememberedValue(handlerValue)
                                }
                                SelectionHandle(
                                    offsetProvider,
                                    isStartHandle,
                                    direction,
                                    handlesCrossed,
                                    lineHeight = lineHeight,
                                    modifier = Modifier.pointerInput(observer, handlerValue as PointerInputEventHandler)
                                )
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // Keeps the group count balanced when no handles are shown.
                        composer.startReplaceGroup(2005806539)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val colors = second as LitresReaderColors
                val content = first as Function2<*, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as kind 0: the content is recomposed only when the change flags
                // demand it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1774606641, changed, -1,
                            "ru.calvovel.android.reader.uikit.theme.PreviewLitresReaderTheme.<anonymous>.<anonymous> (PreviewLitresReaderTheme.kt:18)"
                        )
                    }
                    // The preview wraps content in a Surface painted with the reader background
                    // colour.
                    Surface(
                        color = colors.background,
                        content = rememberComposableLambda(50088170, true, ContentLambda(content, 0)) as @Composable () -> Unit
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val source = first as SourceInternal?
                val bookId = second as Long?
                val navigation = p1 as BaseNavigation
                val context = p2 as Context
                val title = context.getString(R.string.litres_subscription)
                // Each opening increments a stored counter of how often the subscription screen
                // was shown, starting from 0 when unset.
                LTPreferences.getInstance()
                    .putInt(
                        "ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT",
                        LTPreferences.getInstance().getInt("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT", 0) + 1
                    )
                val arguments = ContentFragment.getArguments(title)
                arguments.putParcelable("source_internal", source)
                // The book id is only added when present; a null id leaves the key absent rather
                // than storing a placeholder.
                if (bookId != null) {
                    arguments.putLong("arg_subscription_fragment_from_book_id", bookId)
                }
                navigation.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        BelverexFragment::class.java,
                        arguments, R.drawable.ic_ab_back, title
                    )
                )
                Unit
            }
            else -> {
                val viewModel = first as CheckoutCompletionViewModel
                val navigator = second as ComposeFeatureNavigator
                val promotion = p1 as String
                val isApplied = p2 as Boolean
                viewModel.onPromoBlockClick(promotion, isApplied)
                // Only an applied promotion closes this screen and opens the external destination;
                // otherwise just the view model is told.
                if (isApplied) {
                    navigator.popBackStackOrClose()
                    navigator.showExternal(MergedSwitchFunction1(10).typed())
                }
                Unit
            }
        }
    }
}
