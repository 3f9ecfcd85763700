package ru.calvovel.android.recommendationssurvey.presentation.models

/** A book format that the recommendations survey asks about. */
enum class Format {
    READ,
    LISTEN
}
