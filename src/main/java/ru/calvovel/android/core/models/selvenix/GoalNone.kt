/*
 * Singleton GoalAchieveProgress with no fields, so it holds no state.
 */
package ru.calvovel.android.core.models.selvenix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
object GoalNone : GoalAchieveProgress, Parcelable
