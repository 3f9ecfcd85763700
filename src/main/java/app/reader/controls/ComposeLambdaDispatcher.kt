/*
 * Routes several unrelated callbacks through one two-argument function object. The tag picked at
 * construction decides how payload, p1 and p2 are cast and which body runs. Tags 0, 1 and 6 and
 * the fallback branch act as composable bodies: they read p1 as the Composer and p2 as the changed
 * flags, then either emit their UI between optional trace events or skip the group. Tags 2, 4 and
 * 5 are plain event handlers that forward a drag direction, a float value or a tapped slider tile.
 * Tag 3 forwards a back press to a fragment's view model. Each tag must be paired with the payload
 * and argument types its branch casts to, because a mismatch fails at the cast.
 */
package app.reader.controls

import app.di.callComposable
import app.di.typed
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import app.lambdas2.StateClickLambda
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SlotIcon
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.webtoonupsell.presentation.compose.ComposableSingletons

// Shared two-argument lambda; the tag selects which body runs and what the payload is.
class ComposeLambdaDispatcher(val payload: Any?, val tag: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The casts to function and state types are checked only against the erased class at runtime,
     * so a lambda of the wrong shape fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Tags outside 0 to 6 fall to the else branch, which treats the payload as an ImageVector.
        when (tag) {
            0 -> {
                val colors = payload as LitresReaderColors
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide whether parameters count as changed. For
                // example, changed 0 gives 0 != 2, so shouldExecute gets true and the body runs.
                // Changed 2 gives false, which lets the composer skip when nothing invalidated the
                // group. Bit 0 is passed through as the flags argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace start and end are each guarded by isTraceInProgress, so no trace event
                    // is emitted when no trace is running. The two calls must stay paired around
                    // the body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1653746076,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.ActionsRow.<anonymous>.<anonymous> (ReaderBottomBar.kt:278)",
                        )
                    }
                    callComposable(composer, changed) {
                    // The tint comes from the reader color palette captured as payload, so the
                    // settings icon follows the reader's colors.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = ru.calvovel.android.reader.uikit.R.drawable.ic_reader_bar_settings),
                        contentDescription = stringResource(ru.calvovel.android.audio.R.string.reader_menu_settings),
                        tint = colors.secondary,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the group's earlier output when the composer decides there is
                    // no work to do.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val onClick = payload as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -172391031,
                            changed,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.ConfirmTakeByBelverexDialog.<anonymous> (DravaZoListLayout.kt:187)",
                        )
                    }
                    callComposable(composer, changed) {
                    // This is a tertiary-type cancel button whose click goes straight to the
                    // captured callback.
                    LitresButton(
                        type = ButtonType.Tertiary,
                        text = stringResource(ru.calvovel.android.strings.R.string.reader_label_button_cancel),
                        onClick = onClick,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Horizontal drag: positive amount reports true, negative reports false
                val onDrag = payload as (Boolean) -> Unit
                // p1 is ignored here. An amount of exactly 0 calls nothing, so a drag event with
                // no horizontal movement is not reported.
                val dragAmount = p2 as Float
                if (dragAmount > 0f) {
                    onDrag.invoke(true)
                } else if (dragAmount < 0f) {
                    onDrag.invoke(false)
                }
            }
            3 -> {
                // Both arguments are ignored; the fragment is used only to reach its view model.
                val fragment = payload as BookCardFragment
                // Back from checkout (BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY): this version's handler.
                fragment.viewModel.onFragmentResultBackPressed()
            }
            4 -> {
                val state = payload as MutableFloatState
                // p1 must be a Float and p2 is ignored. The value is written to floatValue, so
                // anything reading that state sees the new number.
                state.floatValue = p1 as Float
            }
            5 -> {
                val holder = payload as SwitchableArtSliderViewHolder
                val item = p1 as ArtSliderTileItem
                val position = p2 as Int
                // p1 is the tapped tile and p2 its position. The holder adds its own home tab and
                // content block before the view model opens the book.
                holder.viewModel.openBook(item, position, holder.homeTab, holder.contentBlock)
            }
            6 -> {
                val state = payload as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1619168389,
                            changed,
                            -1,
                            "ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellLayout.<anonymous> (WebtoonUpsellLayout.kt:106)",
                        )
                    }
                    callComposable(composer, changed) {
                    // remember has no key, so the handler built on first composition keeps the
                    // state it first received and stays the same instance for TextButton across
                    // recompositions.
                    val onClick = remember { StateClickLambda(1, state) }
                    TextButton(
                        onClick = onClick.typed(),
                        content = ComposableSingletons.`lambda$1826651000`.typed(),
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
                // This is the fallback for every other tag: it draws the payload vector through
                // SlotIcon at 40 dp.
                val vector = payload as ImageVector
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            52799686,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.SliderWithLabel.<anonymous>.<anonymous> (LineSpacingMarginCard.kt:84)",
                        )
                    }
                    callComposable(composer, changed) {
                    SlotIcon(vector, 40.dp)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every tag returns Unit, which fits the Any? return type of the two-argument function
        // contract.
        return Unit
    }
}
