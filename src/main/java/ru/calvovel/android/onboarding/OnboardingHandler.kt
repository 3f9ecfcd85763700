/*
 * Tracks progress through a fixed list of onboarding steps. It exposes the current step, whether
 * it is last, and the step count. A next click runs the current step's callback and then advances.
 * Screen rectangles for highlighting travel as parcelable OnboardingSelectionCoordinate values,
 * which can be written back into the steps once layout is known.
 */
package ru.calvovel.android.onboarding

import android.os.Parcel
import android.os.Parcelable

public class OnboardingHandler(private val steps: List<OnboardingStep>) : OnboardingClickListener {
    /**
     * Position and size of a highlighted area. The parcel constructor reads four ints in the same
     * order that writeToParcel writes them: x, y, width, height.
     */
    data class OnboardingSelectionCoordinate(
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(x)
            parcel.writeInt(y)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnboardingSelectionCoordinate> {
            override fun createFromParcel(parcel: Parcel): OnboardingSelectionCoordinate {
                return OnboardingSelectionCoordinate(parcel)
            }

            override fun newArray(size: Int): Array<OnboardingSelectionCoordinate?> {
                return arrayOfNulls(size)
            }
        }
    }

    var currentStepIndex: Int = 0

    /**
     * Throws if the step list is empty or the index has been set outside it from outside the
     * class.
     */
    val currentStep: OnboardingStep
        get() = steps[currentStepIndex]

    /**
     * Compares the last step to the current one with ==, so which step counts as last depends on
     * OnboardingStep's equals.
     */
    val isLastStep: Boolean
        get() = steps.last() == currentStep

    val totalCountSteps: Int
        get() = steps.size

    /**
     * On the final step nothing happens: with 3 steps at index 2, 2 + 1 == 3 blocks it. Otherwise
     * the callback of the step being left runs before the index moves.
     */
    override fun onNextClicked() {
        if (currentStepIndex + 1 != steps.size) {
            currentStep.onNextClicked?.invoke()
            currentStepIndex++
        }
    }

    /**
     * Assigns coordinates by index into the existing steps, changing them in place. Any count
     * mismatch throws IllegalStateException, and no step is updated.
     */
    fun updateStepCoordinates(coordinates: List<OnboardingSelectionCoordinate>) {
        if (coordinates.size == steps.size) {
            coordinates.forEachIndexed { index: Int, onboardingSelectionCoordinate: OnboardingSelectionCoordinate ->
                steps[index].coordinates = onboardingSelectionCoordinate
            }
        } else {
            throw IllegalStateException("Coordinate sizes are not equal step sizes")
        }
    }

    interface OnChangeLayoutPropsListener {
        fun onChangeLayoutProps(coordinates: List<OnboardingSelectionCoordinate>?)
    }

}
