/*
 * Carries two option lists, one for the plot step and one for the duration step.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class QuizDataDomain(
    val stepPlotChoice: List<OptionDomain>,
    val stepDurationChoice: List<OptionDomain>,
)
