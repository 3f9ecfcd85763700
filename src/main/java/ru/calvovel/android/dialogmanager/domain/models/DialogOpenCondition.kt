package ru.calvovel.android.dialogmanager.domain.models

import android.os.Parcelable


/**
 * Base class of open condition.
 */
sealed interface DialogOpenCondition : Parcelable

/**
 * Function of combining conditions.
 * Example of use:
 * val a: OpenCondition = OpenCondition.CustomCondition.DoNotShowAfterRedirect
 * val b: OpenCondition = OpenCondition.FastRules.NoInterruptions
 *
 * val c: OpenCondition = a and b
 *
 * @param dialogOpenCondition Condition we wait for passing.
 *
 * @return And condition.
 */
infix fun DialogOpenCondition.and(dialogOpenCondition: DialogOpenCondition): DialogOpenCondition = Expression.And(this, dialogOpenCondition)

/** The same conjunction, as the dialog declarations call it: and(a, b). */
@JvmName("andOf")
fun and(first: DialogOpenCondition, second: DialogOpenCondition): DialogOpenCondition = first and second

/**
 * Function to get the disjunction of two conditions.
 * Example of use:
 * val a: OpenCondition = OpenCondition.CustomCondition.DoNotShowAfterRedirect
 * val b: OpenCondition = OpenCondition.FastRules.NoInterruptions
 *
 * val c: OpenCondition = a or b
 *
 * @param dialogOpenCondition Condition we wait for passing.
 *
 * @return Disjunction.
 */
infix fun DialogOpenCondition.or(dialogOpenCondition: DialogOpenCondition): DialogOpenCondition = Expression.Or(this, dialogOpenCondition)
