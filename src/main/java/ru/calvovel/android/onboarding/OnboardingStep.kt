/*
 * Describes one onboarding step; arrow placement defaults to START with LEFT direction, and the
 * title defaults to START.
 */
package ru.calvovel.android.onboarding

/**
 * Coordinates is a var, so it can be set after the step is built.
 */
data class OnboardingStep(
    val title: String,
    val description: CharSequence?,
    var coordinates: OnboardingHandler.OnboardingSelectionCoordinate?,
    val onNextClicked: (() -> Unit)?,
    val arrowPositionData: ArrowPositionData = ArrowPositionData(
        ArrowPosition.START,
        ArrowDirection.LEFT
    ),
    val titlePosition: TitlePosition = TitlePosition.START
)
