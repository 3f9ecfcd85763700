package ru.calvovel.android.recommendationssurvey.presentation.models

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/** The emoji shown before the format's title in the survey. */
val Format.emoji: String
    get() = when (this) {
        Format.READ -> "\uD83D\uDCD6"
        Format.LISTEN -> "\uD83C\uDFA7"
    }

/** The format's title in the survey. */
@get:StringRes
val Format.nameRes: Int
    get() = when (this) {
        Format.READ -> R.string.survey_prefer_reading
        Format.LISTEN -> R.string.survey_prefer_listening
    }
