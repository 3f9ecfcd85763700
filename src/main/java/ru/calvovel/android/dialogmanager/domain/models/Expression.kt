package ru.calvovel.android.dialogmanager.domain.models

import kotlinx.parcelize.Parcelize

/**
 * Complex condition.
 */
sealed class Expression : DialogOpenCondition {
    /**
     * First condition.
     */
    abstract val firstCondition: DialogOpenCondition

    /**
     * Second condition.
     */
    abstract val secondCondition: DialogOpenCondition

    /**
     * Conjunction condition is passed if all conditions are passed.
     *
     * @param firstCondition First condition.
     * @param secondCondition Second condition.
     */
    @Parcelize
    data class And internal constructor(
        override val firstCondition: DialogOpenCondition,
        override val secondCondition: DialogOpenCondition,
    ) : Expression()

    /**
     * Disjunction condition is passed if at least one condition is passed.
     *
     * @param firstCondition First condition.
     * @param secondCondition Second condition.
     */
    @Parcelize
    data class Or internal constructor(
        override val firstCondition: DialogOpenCondition,
        override val secondCondition: DialogOpenCondition,
    ) : Expression()
}
