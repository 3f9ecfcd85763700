/*
 * Holds an editorial's id, name, cover URL, rubrics and artsCount as immutable values.
 */
package ru.calvovel.android.editorial.domain.models

data class Editorial (
    val id: Long,
    val name: String,
    val coverUrl: String,
    val rubrics: List<Rubric>,
    val artsCount: Int
)
