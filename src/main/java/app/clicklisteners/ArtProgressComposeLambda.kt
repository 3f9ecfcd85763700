/*
 * Renders one of three composable bodies picked by kind. The fields first and second carry
 * captured values that each body casts to the type it needs, and invoke receives the Composer and
 * the changed flags. Kind 0 collects a BookViewHolder's content and shows a finished label or a
 * progress bar for its reading state, tagging the ComposeView and the element with the hub id.
 * Kind 1 shows a primary cancel button with a remembered ScreenActionLambda as its click handler.
 * Any other kind shows a small secondary button that opens the decoder data as an external link,
 * and the button is disabled while the URL is blank.
 */
package app.clicklisteners

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.screens.ScreenActionLambda
import app.di.callComposable
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderData
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderViewModel
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.tiles.ui.compose.ArtProgress
import ru.calvovel.android.tiles.ui.compose.ArtProgressLabel
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Any kind outside 0 and 1 selects the URL decoder body. A first or second of the wrong type for
 * the kind fails at its cast.
 */
class ArtProgressComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = this.first as BookViewHolder
                val composeView = this.second as ComposeView
                val composer = arg1 as Composer
                val i = arg2 as Int
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the body is skipped, and skipToGroupEnd below keeps the composition's
                // group structure intact. Otherwise the body runs.
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (isTraceInProgress()) {
                        // A trace start is emitted only while a trace is being recorded, and it is
                        // paired with the traceEventEnd that follows the content.
                        traceEventStart(
                            -1504076891,
                            i,
                            -1,
                            "ru.calvovel.android.tiles.viewholder.render.BookViewHolder.<anonymous>.<anonymous>.<anonymous> (BookViewHolder.kt:151)",
                        )
                    }
                    callComposable(composer, 0) {
                    // Subscribes to the holder's content flow while the lifecycle is active, so
                    // each new card recomposes this body.
                    val state = holder.contentState.collectAsStateWithLifecycle()
                    val card = state.value as ArtContent?
                    val progress = card?.bookReading
                    // A null card, or a card with no reading state, emits nothing and leaves the
                    // ComposeView tag unchanged.
                    if (progress == null) {
                        return@callComposable
                    }
                    // The suffix reads the state again. With hubId 42 it is [id:42], which gives
                    // the test tag ART_PROGRESS_LABEL_TAG[id:42] or ART_PROGRESS_TAG[id:42].
                    val card2 = state.value as ArtContent?
                    val tagSuffix = "[id:${card2?.hubId}]"
                    // The tag is rewritten each time this body runs, so it follows the card
                    // currently bound to the holder.
                    composeView.tag = tagSuffix
                    // Finished shows only a text label, Progress shows the bar, and None emits
                    // nothing. Any other subtype throws NoWhenBranchMatchedException.
                    when (progress) {
                        is BookReading.Finished -> {
                            ArtProgressLabel(
                                Modifier.testTag("ART_PROGRESS_LABEL_TAG$tagSuffix").padding(
                                    top = 8.dp,
                                    end = 30.dp
                                ),
                                progress.text,
                            )
                        }

                        is BookReading.Progress -> {
                            // Zero or negative progress shows nothing.
                            if (progress.percentageValue <= 0.0f) {
                                return@callComposable
                            }
                            val modifier = Modifier.testTag("ART_PROGRESS_TAG$tagSuffix")
                                .padding(top = 8.dp, end = 30.dp)
                            val percentageText = progress.percentageString
                            val percentageValue = progress.percentageValue
                            // Audio, Webtoon and AudioSerial supply their text as the remaining
                            // label, and None passes null. Any other subtype throws.
                            val remainingText = when (val data = progress.leftString) {
                                is RemainingContentExtraData.Audio -> data.text
                                is RemainingContentExtraData.Webtoon -> data.text
                                is RemainingContentExtraData.AudioSerial -> data.text
                                is RemainingContentExtraData.None -> null
                                else -> throw NoWhenBranchMatchedException()
                            }
                            ArtProgress(
                                modifier,
                                percentageText,
                                percentageValue,
                                remainingText,
                            )
                        }

                        is BookReading.None -> {
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    }
                    // Both exits return Unit, and the trace end runs only when a trace is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return Unit
                    }
                    return Unit
                }
                // Reached only when the body is skipped, so nothing is emitted and the earlier
                // content is kept.
                composer.skipToGroupEnd()
                return Unit
            }

            1 -> {
                val mutableState = this.first as MutableState<Boolean>
                val function = this.second as Function0<Unit>
                val composer2 = arg1 as Composer
                val changed = arg2 as Int
                if (composer2.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -920261029,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.management.presentation.compose.CancelSubscriptionPlanChangeDialog.<anonymous> (LitresSubscriptionManagementScreen.kt:197)",
                        )
                    }
                    callComposable(composer2, 0) {
                    val buttonType = ButtonType.Primary(false)
                    val label = stringResource(ru.calvovel.android.strings.R.string.paperbook_cancel)
                    // Keyed on both captured values, so the same handler instance, built with kind
                    // 4, is reused until the state object or the callback changes.
                    val rememberedValue = remember(mutableState, function) {
                        ScreenActionLambda(
                            4,
                            mutableState,
                            function,
                        )
                    }
                    LitresButton(
                        buttonType = buttonType,
                        text = label,
                        onButtonClick = rememberedValue as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return Unit
                    }
                    return Unit
                }
                composer2.skipToGroupEnd()
                return Unit
            }

            else -> {
                // Any other kind expects the decoder view model as first and its data state as
                // second.
                val viewModel = this.first as UrlDecoderViewModel
                val mutableState2 = this.second as State<UrlDecoderData>
                val composer3 = arg1 as Composer
                val i2 = arg2 as Int
                if (composer3.shouldExecute(i2 and 3 != 2, i2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            606640087,
                            i2,
                            -1,
                            "ru.calvovel.android.customdebug.urlencoder.UrlDecoderLayout.<anonymous>.<anonymous>.<anonymous> (UrlDecoderScreen.kt:90)",
                        )
                    }
                    callComposable(composer3, 0) {
                    val modifier2 = Modifier.wrapContentWidth()
                    val secondary = ButtonType.Secondary
                    val s = ButtonSize.S
                    val label2 = stringResource(ru.calvovel.android.customdebug.urlencoder.R.string.url_decoder_links)
                    val state3 = mutableState2
                    // A blank URL disables the button. An empty or whitespace-only url gives true
                    // here and enabled false below.
                    val z = state3.value.url.isBlank()
                    // Any change of the view model or the state rebuilds the remembered click
                    // handler.
                    val rememberedValue2 = remember(viewModel, mutableState2) {
                        { viewModel.openExternalLink(state3.value) }
                    }
                    // The handler reads state3.value when clicked, so it opens the current data
                    // even though its remember keys are the state object and not its value.
                    LitresButton(
                        modifier = modifier2,
                        buttonType = secondary,
                        size = s,
                        text = label2,
                        onButtonClick = rememberedValue2,
                        enabled = !z,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return Unit
                    }
                    return Unit
                }
                composer3.skipToGroupEnd()
                return Unit
            }
        }
    }
}
