/*
 * Maps the quiz network DTO into its domain model. The plot and duration question lists are each
 * converted option by option with the OptionDto mapper, keeping list order, and an empty list
 * stays empty.
 */
package ru.calvovel.android.homepage.domain.mapper

import ru.calvovel.android.network.foundation.api.OptionDto
import ru.calvovel.android.network.foundation.api.QuizDataDto
import ru.calvovel.android.shared.homepage.domain.models.OptionDomain
import ru.calvovel.android.shared.homepage.domain.models.QuizDataDomain

internal fun QuizDataDto.toDomain(): QuizDataDomain {
    return QuizDataDomain(
        stepPlotChoice = this.questionPlot.map { it.toDomain() },
        stepDurationChoice = this.questionDuration.map { it.toDomain() },
    )
}

internal fun OptionDto.toDomain(): OptionDomain {
    return OptionDomain(
        name = this.name,
        title = this.title,
    )
}
