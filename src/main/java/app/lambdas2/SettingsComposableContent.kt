/*
 * Supplies the body of a Compose column in one of two shapes fixed at construction: a preview of
 * SetPasswordLayout, or three SettingRadioRow entries for page-turn modes separated by
 * ReaderSettingsDivider. The two public constructors pack their arguments into the same four
 * generic fields and set kind, and invoke casts those fields back according to kind. Each branch
 * asks the composer whether it may skip, wraps its work in optional trace events, and otherwise
 * jumps to the group end.
 */
package app.lambdas2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.remember
import app.di.callComposable
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordCallbacks
import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayout
import ru.calvovel.android.filters.presentation.languages.SettingsActionLambda
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ReaderSettingsDivider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingRadioRow

/**
 * Column content: the set-password preview (kind 0) or the page-turn settings section (kind 1).
 */
class SettingsComposableContent private constructor(
    private val kind: Int,
    private val primaryState: State<*>,
    private val stateOrCallback: Any,
    private val secondaryState: State<*>,
    private val callbacksOrState: Any
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Kind 0 puts model in primaryState, password in stateOrCallback, flagState in secondaryState
     * and callbacks in callbacksOrState, and invoke reads them back from those same slots.
     */
    constructor(model: MutableState<*>, password: MutableState<*>, callbacks: SetPasswordCallbacks, flagState: MutableState<*>) : this(
        0,
        model,
        password,
        flagState,
        callbacks
    )

    /**
     * Kind 1 puts pageTurnMode, pageScrollMode and pageTapMode in the flag slots for the both,
     * swipe and tap rows, and onPageTurnChange receives the chosen action.
     */
    constructor(pageTurnMode: State<*>, onPageTurnChange: Function1<*, *>, pageScrollMode: State<*>, pageTapMode: State<*>) : this(
        1,
        pageTurnMode,
        onPageTurnChange,
        pageScrollMode,
        pageTapMode
    )

    /**
     * intValue carries the composer's change flags. The casts below are unchecked and hold only
     * because each kind is set by its matching constructor.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                val model = primaryState as MutableState<String>
                val password = stateOrCallback as MutableState<String>
                val callbacks = callbacksOrState as SetPasswordCallbacks
                val flagState = secondaryState as MutableState<*>
                // The first argument is false only when (intValue and 0x11) equals 16, meaning bit
                // 0x10 is set and bit 0x1 is clear. A value of 16 gives false and lets the
                // composer skip, while 17 or 0 give true.
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -347061842,
                            intValue,
                            -1,
                            "ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayoutPreview.<anonymous> (SetPasswordLayout.kt:162)"
                        )
                    }
                    // The flag state's value is cast to Boolean when it is read, so that state
                    // must hold a Boolean or this throws ClassCastException.
                    callComposable(composer, 0) { SetPasswordLayout(model, password, flagState.value as Boolean, true, null, callbacks) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previously composed content of this group rather than
                    // running the layout again.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // Only the change callback and the tap state are cast here; the other two states
                // are cast where their rows use them.
                val onPageTurnChange = (stateOrCallback as Function1<Any?, Unit>)
                val pageTapMode = callbacksOrState as State<Any?>
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1999409061,
                            intValue,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.PageTurnSection.<anonymous> (PageTurnSection.kt:27)"
                        )
                    }

                    callComposable(composer, 0) {
                    val bothTitle = stringResource(R.string.reader_setting_page_turn_both_title)
                    val bothDescription = stringResource(R.string.reader_setting_page_turn_both_description)
                    // Select callbacks are remembered and recreated only when the change callback changes
                    // rememberedValue reads the slot in call order, so the three remember blocks
                    // must keep their order and stay unconditional, or slots would be read by the
                    // wrong block.
                    // The lambda is created once and rebuilt only if onPageTurnChange changes, so
                    // SettingRadioRow does not get a new instance every time.
                    val onBothSelect: () -> Unit = remember(onPageTurnChange) {
                        { onPageTurnChange(SettingsAction.SelectPageTurnMode(PageTurnMode.TAP_AND_SWIPE)) }
                    }
                    // pageTurnMode, held in primaryState, supplies the selected flag for the
                    // combined tap-and-swipe row.
                    SettingRadioRow(bothTitle, bothDescription, primaryState as State<Boolean>, onBothSelect)
                    ReaderSettingsDivider()
                    val swipeTitle = stringResource(R.string.reader_setting_page_turn_swipe_title)
                    val swipeDescription = stringResource(R.string.reader_setting_page_turn_swipe_description)
                    val onSwipeSelect: () -> Unit = remember(onPageTurnChange) {
                        { onPageTurnChange(SettingsAction.SelectPageTurnMode(PageTurnMode.SWIPE_ONLY)) }
                    }
                    // pageScrollMode, held in secondaryState, supplies the selected flag for the
                    // swipe-only row.
                    SettingRadioRow(swipeTitle, swipeDescription, secondaryState as State<Boolean>, onSwipeSelect)
                    ReaderSettingsDivider()
                    val tapTitle = stringResource(R.string.reader_setting_page_turn_tap_title)
                    val tapDescription = stringResource(R.string.reader_setting_page_turn_tap_description)
                    // The tap row's callback is a SettingsActionLambda built from 1 and the change
                    // callback instead of an inline lambda. It is keyed on onPageTurnChange in the
                    // same way as the other two.
                    val onTapSelect = remember(onPageTurnChange) { SettingsActionLambda(1, onPageTurnChange) }
                    // The remembered value is cast to () -> Unit, so if SettingsActionLambda does
                    // not implement that function type, this cast fails at runtime.
                    SettingRadioRow(tapTitle, tapDescription, pageTapMode as State<Boolean>, onTapSelect as () -> Unit)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // This is the same skip path as kind 0, used when the composer reports that
                    // nothing in this group needs re-running.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
