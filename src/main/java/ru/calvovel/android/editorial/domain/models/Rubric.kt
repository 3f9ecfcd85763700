/*
 * Wraps a single rubric name, so two rubrics are equal exactly when their names match.
 */
package ru.calvovel.android.editorial.domain.models

data class Rubric(
    val name: String
)
