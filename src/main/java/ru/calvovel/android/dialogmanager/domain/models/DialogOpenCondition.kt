package ru.calvovel.android.dialogmanager.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Base class of open condition.
 */
@Parcelize
interface DialogOpenCondition: Parcelable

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
