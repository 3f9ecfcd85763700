package ru.calvovel.android.core.models.domain

import kotlinx.serialization.Serializable

/** The unit that a duration, e.g. an introductory period, is counted in. */
@Serializable
enum class DurationTermDomain {
    DAY,
    MONTH
}
