/*
 * Maps editorial network responses to domain models. A payload becomes EditorialData holding one
 * Editorial per item, in the same order, plus the next page when pagination is present. The
 * optional host is passed down so each cover path can be turned into a full link.
 */
package ru.calvovel.android.editorial.data.converters

import ru.calvovel.android.core.utils.extensions.pathToFullLink
import ru.calvovel.android.editorial.domain.models.Editorial
import ru.calvovel.android.editorial.domain.models.EditorialData
import ru.calvovel.android.editorial.domain.models.Rubric
import ru.calvovel.android.network.foundation.models.editorial.EditorialItemResponse
import ru.calvovel.android.network.foundation.models.editorial.EditorialPayload

/**
 * The default null host lets callers omit it, and an empty data list yields an empty collection.
 */
internal fun EditorialPayload.convert(host: String? = null): EditorialData {
    val editorials = this.data.map { editorialResponse ->
        editorialResponse.convert(host)
    }

    return EditorialData(
        editorialCollection = editorials,
        nextPage = pagination?.nextPage
    )
}

/**
 * host may be null, and pathToFullLink decides how that case is handled.
 */
internal fun EditorialItemResponse.convert(host: String?): Editorial {
    return Editorial(
        id = id,
        name = name,
        coverUrl = coverUrl.pathToFullLink(host),
        rubrics = rubrics.map { rubric -> Rubric(name = rubric.name) },
        artsCount = artsCount
    )
}
