package ru.calvovel.android.splash.presentation.mvvm

/**
 * What a splash step asks for next: the next step at once, the next step while this one runs on,
 * nothing until the user answers, or the end of the splash.
 */
enum class StepResult {
    GO_TO_NEXT_STEP,
    ASYNC,
    WAIT_USER_INTERACTION,
    FINISH,
}
