/*
 * Root of a sealed hierarchy of goal progress states, both serializable and parcelable.
 */
package ru.calvovel.android.core.models.selvenix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface GoalAchieveProgress : Parcelable
