/*
 * Supplies composable content that takes three arguments, with each constructor fixing the kind
 * and filling the shared fields for one use. Kinds 0 and 1 draw the country selection and start
 * auth layouts from state held in the fields, while kind 2 draws an indicator under the active
 * tab. The composer and the changed flags always arrive as the second and third arguments. Only
 * kind 2 reads the first argument, as the list of tab positions.
 */
package app.ui.compose

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Dp

import ru.calvovel.android.auth.presentation.start.ui.StartAuthCallbacks
import ru.calvovel.android.auth.presentation.start.ui.StartAuthLayout
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionCallbacks
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayout
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.sequence.ui.sequence.CustomTabIndicatorOffsetInspectorInfo
import ru.calvovel.android.sequence.ui.sequence.TabIndicatorOffsetModifier

// The kind picks the content: country selection preview, start auth preview, or the sequence tab indicator.
class SequenceTabRowTabs : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixed by whichever constructor was used. invoke casts payload and both states according to
     * it, so all three must stay in step.
     */
    @JvmField val kind: Int
    /**
     * Holds the search text for kind 0 and is handed whole to StartAuthLayout for kind 1; kind 2
     * writes a Boolean into it.
     */
    @JvmField val primaryState: MutableState<*>
    /**
     * Holds CountrySelectionCallbacks, StartAuthCallbacks or the list of indicator widths,
     * depending on kind.
     */
    @JvmField val payload: Any?
    @JvmField val secondaryState: State<*>

    /**
     * Builds the start auth content; secondaryState must hold an AuthInputLoginFailure or null.
     */
    constructor(primaryState: MutableState<*>, callbacks: StartAuthCallbacks, secondaryState: MutableState<*>) {
        kind = 1
        this.primaryState = primaryState
        payload = callbacks
        this.secondaryState = secondaryState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val callbacks = payload as CountrySelectionCallbacks
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute uses the changed flags to decide whether this content must run
                // again. When it need not, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1570403072, changed, -1,
                            "ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutPreview.<anonymous> (CountrySelectionLayout.kt:254)"
                        )
                    }
                    // Reading both state values here makes this content recompose when the search
                    // text or the country list changes.
                    CountrySelectionLayout(
                        false,
                        primaryState.value as String,
                        secondaryState.value as List<SelectionCountryItem>,
                        null,
                        callbacks,
                        composer,
                        27654
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            1 -> {
                val callbacks = payload as StartAuthCallbacks
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2056460457, changed, -1,
                            "ru.calvovel.android.auth.presentation.start.ui.StartAuthLayoutPreview.<anonymous> (StartAuthLayout.kt:274)"
                        )
                    }
                    // A fresh AuthAdditionalInfo built with null is created on every run of this
                    // content.
                    val info = AuthAdditionalInfo(null)
                    // A null value passes no failure to the layout; a value of any other type
                    // throws a ClassCastException.
                    val failure = secondaryState.value as AuthInputLoginFailure?
                    StartAuthLayout(primaryState, false, info, failure, callbacks, composer, 25014)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            else -> {
                val indicatorWidths = payload as SnapshotStateList<*>
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // This kind has no skip check, so it draws on every invocation.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -319434801, changed, -1,
                        "ru.calvovel.android.sequence.ui.sequence.SequenceTabRow.<anonymous> (SequencePagerLayout.kt:167)"
                    )
                }
                // Both lists must be non-empty before anything is drawn. The active index from
                // secondaryState then picks the same entry from each list, so it must be below
                // both sizes.
                if (!tabPositions.isEmpty() && !indicatorWidths.isEmpty()) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between drawing and not drawing replaces the group's contents instead of
                    // reusing them.
                    composer.startReplaceGroup(1365471322)
                    val tabPosition = tabPositions[(secondaryState.value as Number).toInt()] as TabPosition
                    // Stored as Dp and unwrapped to a plain Float for TabIndicatorOffsetModifier.
                    val indicatorWidth = (indicatorWidths[(secondaryState.value as Number).toInt()] as Dp).value

                    TabRowDefaults.SecondaryIndicator_9IZ8Weo(
                        Modifier.composed(
                            if (isDebugInspectorInfoEnabled) {
                                // Inspector info is built only when debug inspection is enabled;
                                // otherwise the shared NoInspectorInfo is used.
                                CustomTabIndicatorOffsetInspectorInfo(tabPosition)
                            } else {
                                NoInspectorInfo
                            },
                            TabIndicatorOffsetModifier(indicatorWidth, tabPosition)
                        ),
                        0.0f,
                        0L,
                        composer,
                        TabRowDefaults.`$stable` shl 9,
                        6
                    )
                    composer.endReplaceGroup()
                } else {
                    // With nothing to draw, the group stays empty and primaryState is set to true,
                    // the state that the constructor names autoScrollToCurrent.
                    composer.startReplaceGroup(1365779989)
                    composer.endReplaceGroup()
                    (primaryState as MutableState<Boolean>).value = true
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return kotlin.Unit
            }
        }
    }

    /**
     * Builds the tab indicator content. invoke reads activeTabIndex as a Number, so that state may
     * hold any numeric type.
     */
    constructor(indicatorWidths: SnapshotStateList<*>, activeTabIndex: State<*>, autoScrollToCurrent: MutableState<*>) {
        kind = 2
        payload = indicatorWidths
        secondaryState = activeTabIndex
        primaryState = autoScrollToCurrent
    }

    /**
     * Builds the country selection content. When invoke runs, searchText must hold a String and
     * countries a list of SelectionCountryItem.
     */
    constructor(callbacks: CountrySelectionCallbacks, searchText: MutableState<*>, countries: MutableState<*>) {
        kind = 0
        payload = callbacks
        primaryState = searchText
        secondaryState = countries
    }
}
