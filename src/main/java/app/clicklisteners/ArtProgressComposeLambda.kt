package app.clicklisteners

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.zd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.screens.ScreenActionLambda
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
 * kind 0 draws reading progress for a BookViewHolder, kind 1 the cancel button of a subscription
 * dialog, any other value the URL decoder links button. Captured values are cast per branch.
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
                // Bit 0 forces execution; otherwise the body is skipped when bits 0..1 equal 2 and
                // skipping is allowed.
                if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1504076891,
                            i,
                            -1,
                            "ru.calvovel.android.tiles.viewholder.render.BookViewHolder.<anonymous>.<anonymous>.<anonymous> (BookViewHolder.kt:151)",
                        )
                    }
                    val state = collectAsStateWithLifecycle(
                        holder.contentState,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        7,
                    )
                    val card = state.value as ArtContent?
                    val progress = card?.bookReading
                    // Missing content or missing reading state emits nothing for this holder.
                    if (progress == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                            return Unit
                        }
                        return Unit
                    }
                    // Reads the state again for the tag; the id has already been checked, so hubId
                    // comes from the same content value.
                    val card2 = state.value as ArtContent?
                    val tagSuffix = "[id:${card2?.hubId}]"
                    composeView.tag = tagSuffix
                    when (progress) {
                        is BookReading.Finished -> {
                            // Each branch uses its own replace group key so switching between
                            // reading states replaces the slot rather than mismatching it.
                            composer.startReplaceGroup(1439519728)
                            ArtProgressLabel(
                                Modifier.testTag("ART_PROGRESS_LABEL_TAG$tagSuffix").padding(
                                    top = Dp.constructor_impl(8f),
                                    end = Dp.constructor_impl(30f)
                                ),
                                progress.text,
                                composer,
                                0,
                                0,
                            )
                            composer.endReplaceGroup()
                        }

                        is BookReading.Progress -> {
                            composer.startReplaceGroup(1439958006)
                            // Zero or negative progress shows nothing; the open replace group and
                            // trace section are closed before the early return so composer groups
                            // stay balanced.
                            if (progress.percentageValue <= 0.0f) {
                                composer.endReplaceGroup()
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                                return Unit
                            }
                            val modifier = Modifier.testTag("ART_PROGRESS_TAG$tagSuffix")
                                .padding(top = Dp.constructor_impl(8f), end = Dp.constructor_impl(30f))
                            val percentageText = progress.percentageString
                            val percentageValue = progress.percentageValue
                            // Audio, webtoon and audio serial progress carry a remaining-time
                            // text; None yields null, so ArtProgress draws no remaining label.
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
                                composer,
                                0,
                                0,
                            )
                            composer.endReplaceGroup()
                        }

                        is BookReading.None -> {
                            composer.startReplaceGroup(1986149417)
                            composer.endReplaceGroup()
                        }

                        else -> throw zd.f(composer, 1986097793)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return Unit
                    }
                    return Unit
                }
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
                    val buttonType = ButtonType.Primary(false)
                    val label = stringResource(ru.calvovel.android.strings.R.string.paperbook_cancel, composer2, 0)
                    // The click lambda is rebuilt only when the dialog state or callback changes,
                    // otherwise the remembered instance keeps LitresButton stable.
                    val invalid2 = composer2.changed(mutableState) or composer2.changed(function)
                    var rememberedValue = composer2.rememberedValue()
                    if (invalid2 || rememberedValue == Composer.Empty) {
                        rememberedValue = ScreenActionLambda(
                            4,
                            mutableState,
                            function,
                        )
                        composer2.updateRememberedValue(rememberedValue)
                    }
                    LitresButton(
                        null,
                        buttonType,
                        null,
                        null,
                        label,
                        null,
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        false,
                        composer2,
                        ButtonType.Primary.`$stable` shl 3,
                        941,
                    )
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
                    val modifier2 = Modifier.wrapContentWidth()
                    val secondary = ButtonType.Secondary
                    val s = ButtonSize.S
                    val label2 = stringResource(ru.calvovel.android.customdebug.urlencoder.R.string.url_decoder_links, composer3, 0)
                    val state3 = mutableState2
                    // A blank URL disables the button; enabled receives the negation.
                    val z = state3.value.url.isBlank()
                    // changedInstance compares the view model by identity; any change rebuilds the
                    // remembered click handler.
                    val changed3 = composer3.changedInstance(viewModel) or composer3.changed(
                        mutableState2)
                    var rememberedValue2 = composer3.rememberedValue()
                    if (changed3 || rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = k0_2(5, viewModel, state3)
                        composer3.updateRememberedValue(rememberedValue2)
                    }
                    LitresButton(
                        modifier2,
                        secondary,
                        s,
                        null,
                        label2,
                        null,
                        rememberedValue2 as Function0<Unit>,
                        null,
                        false,
                        !z,
                        composer3,
                        (ButtonType.Secondary.`$stable` shl 3) or 0x186,
                        424,
                    )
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
