package ru.calvovel.android.features.brivito.ui

import ru.calvovel.android.core.models.domain.DurationTermDomain
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain

/**
 * The count is carried over unchanged; only the term is mapped.
 */
private fun IntroductoryPeriodDomain.toUiModel(): IntroductoryPeriodDurationUiModel {
    return IntroductoryPeriodDurationUiModel(value, term.toUiType())
}

/**
 * Exhaustive over both terms, so a new term value will not compile until it is mapped here.
 */
internal fun DurationTermDomain.toUiType(): DurationTermUiType {
    return when (this) {
        DurationTermDomain.DAY -> DurationTermUiType.DAY
        DurationTermDomain.MONTH -> DurationTermUiType.MONTH
    }
}
