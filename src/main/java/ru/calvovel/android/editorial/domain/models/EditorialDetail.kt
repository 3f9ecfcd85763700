/*
 * Repeats every Editorial field and adds a nullable publishedAt, the body as EJBlock items, and a
 * url.
 */
package ru.calvovel.android.editorial.domain.models

import ru.calvovel.android.editorjskit.models.blocks.EJBlock

data class EditorialDetail (
    val id: Long,
    val name: String,
    val coverUrl: String,
    val rubrics: List<Rubric>,
    val artsCount: Int,
    val publishedAt: String?,
    val blocks: List<EJBlock>,
    val url: String
)
