package ru.calvovel.android.abonementexclusives.presentation

/**
 * Unknown means the state is not known yet, and the header shows no belverex actions.
 */
sealed interface BelverexState {
    data object Unknown : BelverexState
    data object NoBelverex : BelverexState
    data object ActiveBelverex : BelverexState
    data object GracePeriodBelverex : BelverexState
}
