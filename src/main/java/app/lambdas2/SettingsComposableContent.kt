package app.lambdas2

import actions.SelectActionLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.input.internal.r0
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
     * The kind-0 constructor stores callbacks in the last slot and flagState in the fourth, so
     * invoke reads them from those fields with casts that must match this order.
     */
    constructor(model: MutableState<*>, password: MutableState<*>, callbacks: SetPasswordCallbacks, flagState: MutableState<*>) : this(
        0,
        model,
        password,
        flagState,
        callbacks
    )

    /**
     * The kind-1 constructor stores the change callback in the third slot and the tap-mode state
     * in the last; invoke casts by kind, so a wrong kind would throw ClassCastException.
     */
    constructor(pageTurnMode: State<*>, onPageTurnChange: Function1<*, *>, pageScrollMode: State<*>, pageTapMode: State<*>) : this(
        1,
        pageTurnMode,
        onPageTurnChange,
        pageScrollMode,
        pageTapMode
    )

    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                val model = primaryState as MutableState<String>
                val password = stateOrCallback as MutableState<String>
                val callbacks = callbacksOrState as SetPasswordCallbacks
                val flagState = secondaryState as MutableState<*>
                // Bit 0x1 and the 0x11 mask of the changed flags decide whether this content must
                // recompose; when nothing changed, the group is skipped.
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -347061842,
                            intValue,
                            -1,
                            "ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayoutPreview.<anonymous> (SetPasswordLayout.kt:162)"
                        )
                    }
                    // The flag state must hold a Boolean, or the cast throws at composition time.
                    SetPasswordLayout(model, password, flagState.value as Boolean, true, null, callbacks, composer, 224310)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previously emitted content and avoids re-running the
                    // body.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val onPageTurnChange = (stateOrCallback as Function1<Any?, Unit>)
                val pageTapMode = callbacksOrState as State<Any?>
                // Same skip check as the kind-0 branch: the body runs only when the changed flags
                // call for recomposition.
                if (composer.shouldExecute(intValue and 0x11 != 16, intValue and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1999409061,
                            intValue,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.PageTurnSection.<anonymous> (PageTurnSection.kt:27)"
                        )
                    }

                    val bothTitle = stringResource(R.string.reader_setting_page_turn_both_title, composer, 6)
                    val bothDescription = stringResource(R.string.reader_setting_page_turn_both_description, composer, 6)
                    // Select callbacks are remembered and recreated only when the change callback changes
                    val bothChanged = composer.changed(onPageTurnChange)
                    // rememberedValue reads the slot in call order, so the three remember blocks
                    // must keep their order and stay unconditional, or slots would be read by the
                    // wrong block.
                    var onBothSelect = composer.rememberedValue()
                    // Composer.Empty marks the first composition; the lambda is then created once
                    // and rebuilt only if onPageTurnChange changes, so SettingRadioRow does not
                    // get a new instance every time.
                    if (bothChanged || onBothSelect == Composer.Empty) {
                        onBothSelect = SelectActionLambda(1, onPageTurnChange)
                        composer.updateRememberedValue(onBothSelect)
                    }
                    // primaryState is the selected state for the "both" row; secondaryState and
                    // pageTapMode play that role for the swipe and tap rows below.
                    SettingRadioRow(bothTitle, bothDescription, primaryState, onBothSelect as () -> Unit, null, composer, 0, 16)
                    ReaderSettingsDivider(null, composer, 0, 1)
                    val swipeTitle = stringResource(R.string.reader_setting_page_turn_swipe_title, composer, 6)
                    val swipeDescription = stringResource(R.string.reader_setting_page_turn_swipe_description, composer, 6)
                    val swipeChanged = composer.changed(onPageTurnChange)
                    var onSwipeSelect = composer.rememberedValue()
                    if (swipeChanged || onSwipeSelect == Composer.Empty) {
                        // Each row wraps the same change callback with its own mode-specific
                        // lambda, so swapping these calls would change which mode each row
                        // selects.
                        onSwipeSelect = r0(onPageTurnChange, 9)
                        composer.updateRememberedValue(onSwipeSelect)
                    }
                    SettingRadioRow(swipeTitle, swipeDescription, secondaryState, onSwipeSelect as () -> Unit, null, composer, 0, 16)
                    ReaderSettingsDivider(null, composer, 0, 1)
                    val tapTitle = stringResource(R.string.reader_setting_page_turn_tap_title, composer, 6)
                    val tapDescription = stringResource(R.string.reader_setting_page_turn_tap_description, composer, 6)
                    val tapChanged = composer.changed(onPageTurnChange)
                    var onTapSelect = composer.rememberedValue()
                    if (tapChanged || onTapSelect == Composer.Empty) {
                        onTapSelect = SettingsActionLambda(1, onPageTurnChange)
                        composer.updateRememberedValue(onTapSelect)
                    }
                    SettingRadioRow(tapTitle, tapDescription, pageTapMode, onTapSelect as () -> Unit, null, composer, 0, 16)
                    // Trace end runs only if tracing is still on, matching the earlier start call.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
