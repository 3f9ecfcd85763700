/*
 * Runs one of several unrelated callbacks, chosen by the integer kind fixed at construction. The
 * captured value is target and the call argument is input, and each branch casts both to the types
 * it expects. The branches cover a pointer callback, a text edit, a density conversion, a
 * checked-state change, a class check, JSON encoding, pruning dated preference sets, A/B test
 * debug actions and opening an update link. Each kind must be created with the matching target
 * type and fed the matching input type, or a ClassCastException is thrown.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.material.DrawerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Density
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import kotlinx.serialization.json.JsonElement

import ru.calvovel.android.abtesthub.ABTestKt
import ru.calvovel.android.abtesthub.ABTestValue
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.ui.abtest.AbTestsAdapter
import ru.calvovel.android.customdebug.ui.abtest.AbTestsFragment
import ru.calvovel.android.customdebug.ui.abtest.UiAction
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayoutKt
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateUiAction

import storage.DatedSetPruner

/**
 * Single callback object shared by several unrelated lambdas; [kind] selects
 * which one runs, [target] is the value it captured.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 9 falls into the last branch, so a new kind needs its own branch
     * placed before else.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The State is read on every call, so the function stored in it at call time runs, not
            // the one present when the dispatcher was built.
            val function1 = (target as State<*>).value as Function1<Offset, Unit>
            function1(input as Offset)
        }
        1 -> {
            // The cast only checks the argument type; the value is ignored and target is returned
            // unchanged.
            input as Int
            target
        }
        2 -> {
            val connection = target as RecordingInputConnection
            connection.a(input as EditCommand)
            Unit
        }
        3 -> {
            val density = target as Density
            input as Float
            // The Float argument is checked but unused, so the result is the same constant
            // converted to pixels at this density.
            density.toPx(DrawerKt.b)
        }
        4 -> {
            val mutableHotspot = target as MutableState<Boolean>
            SleepTimerLayoutKt.onCheckedChange(mutableHotspot, input as Boolean)
        }
        5 -> {
            val function0 = target as Function0<Unit>
            input as Int
            function0()
        }
        6 -> {
            val clazz = target as Class<*>
            // Returns false for a null input, because Class.isInstance gives false for null.
            clazz.isInstance(input)
        }
        7 -> {
            val encoder = target as kotlinx.serialization.json.internal.b_2
            encoder.b(encoder.currentTag, input as JsonElement)
            Unit
        }
        8 -> {
            val transform = target as DatedSetPruner
            val prefs = input as MutablePreferences
            // Counts the sets that still hold today's entry; this total becomes the stored count.
            var sumOfValues = 0L
            // Each set keeps only today's entry; sets without it are removed.
            for ((key, value) in prefs.asMap()) {
                // Entries that are not sets are skipped, including the Long stored under the count
                // key.
                if (value !is Set<*>) continue
                key as Preferences.Key<Set<String>>
                value as Set<String>
                val today = transform.formatDate(System.currentTimeMillis())
                // Example: a set {yesterday, today} becomes {today} and adds 1 to the count, while
                // a set {yesterday} is removed.
                if (value.contains(today)) {
                    prefs[key] = setOf(today)
                    sumOfValues++
                } else {
                    prefs.remove(key)
                }
            }
            // When no set is kept, the count entry is removed rather than stored as zero.
            if (sumOfValues == 0L) {
                prefs.remove(DatedSetPruner.countKey)
            } else {
                prefs[DatedSetPruner.countKey] = sumOfValues
            }
            null
        }
        9 -> {
            val fragment = target as AbTestsFragment
            val abTests = fragment.abTests
            when (val action = input as UiAction) {
                is UiAction.Click -> {
                    val abTestItem = action.abTest
                    val abTestId = abTestItem.id
                    val isActive = action.isChecked

                    // The attention notice appears only when a test is enabled and its id is not
                    // in the service's current list; disabling a test never shows it.
                    if (abTestId !in fragment.getAbTestService().getActualABTestIds() && isActive) {
                        fragment.showFirebaseValueAttention(abTestId)
                    }
                    fragment.preferences.putBoolean(
                        ABTestKt.formatted(abTestId),
                        isActive
                    )

                    // Only an id already in the map is updated; an unknown id leaves the map
                    // unchanged, so the list resubmitted below matches the old one.
                    abTests[abTestId]?.let {
                        abTests[abTestId] = it.copy(checked = isActive)
                    }
                    (fragment.binding!!.recyclerView.adapter as? AbTestsAdapter)?.submitList(abTests.values.toList())
                }

                is UiAction.OnValueChanged -> {
                    val abTest = action.abTest
                    val newValueString = action.newValue
                    val abTestId = abTest.id

                    // The type of the test's debug default decides how the text is parsed; a null
                    // default or any other type is passed on unchanged.
                    var newABTestValue: ABTestValue? = abTests[abTestId]?.id?.defaultValueForDebug

                    when (newABTestValue) {
                        is ABTestValue.StringValue -> {
                            newABTestValue = ABTestValue.StringValue(newValueString)
                        }

                        is ABTestValue.LongValue -> {
                            // Text that is not a valid Long keeps the previous default: "12" gives
                            // 12, while "abc" keeps the old value.
                            newABTestValue = ABTestValue.LongValue(
                                newValueString.toLongOrNull()
                                    ?: (newABTestValue as ABTestValue.LongValue).value
                            )
                        }

                        is ABTestValue.DoubleValue -> {
                            newABTestValue = ABTestValue.DoubleValue(
                                newValueString.toDoubleOrNull()
                                    ?: (newABTestValue as ABTestValue.DoubleValue).value
                            )
                        }
                    }

                    fragment.getAbTestService().setCustomDefaultValue(
                        id = abTest.id,
                        value = newABTestValue
                    )
                    // The displayed current value is always stored as a string, whatever type the
                    // default was parsed into.
                    abTests[abTestId] = abTest.copy(
                        currentValue = ABTestValue.StringValue(newValueString)
                    )
                }
            }
            Unit
        }
        else -> {
            // Only OpenUrl actions are handled; any other SoftUpdateUiAction fails the second
            // cast.
            val uiAction = target as SoftUpdateUiAction
            (input as AppNavigator).openUrlInOtherApp((uiAction as SoftUpdateUiAction.OpenUrl).url)
            Unit
        }
    }
}
