/*
 * Header payload typed as EJData: title, rubrics, a cover string and an art count, all compared by
 * data-class equality.
 */
package ru.calvovel.android.editorial.detail.domain.models.blocks.header

import ru.calvovel.android.editorial.domain.models.Rubric
import ru.calvovel.android.editorjskit.models.blocks.EJData

data class DetailHeaderData(
    val title: String,
    val rubrics: List<Rubric>,
    val cover: String,
    val artCount: Int,
) : EJData
