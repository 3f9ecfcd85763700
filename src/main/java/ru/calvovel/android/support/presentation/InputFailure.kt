package ru.calvovel.android.support.presentation

/**
 * A field of the support mail form that failed validation; the view model collects them and the
 * form shows the matching error under each field.
 */
enum class InputFailure {
    EmptySubject,
    WrongEmail,
    ShortMessage,
}
