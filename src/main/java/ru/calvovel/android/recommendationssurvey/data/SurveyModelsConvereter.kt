/*
 * Converts recommendation-survey network DTOs into domain models, and the user's answers back into
 * a request DTO. Art options get a cover URL built from their id. Genre groups are converted one
 * option at a time. Saved results come back with only genres and formats.
 */
package ru.calvovel.android.recommendationssurvey.data

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.network.foundation.models.recommendations.ArtOptionDto
import ru.calvovel.android.network.foundation.models.recommendations.GenreOptionDto
import ru.calvovel.android.network.foundation.models.recommendations.SurveyGenreGroupDto
import ru.calvovel.android.network.foundation.models.recommendations.SurveyResultsDto
import ru.calvovel.android.network.foundation.models.recommendations.SurveyUserAnswersDto
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyArtOption
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyGenreGroup
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyGenreOption
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyResult

/**
 * The cover URL is worked out from the option's id alone through the supplied generator, so the
 * server has to send only the id.
 */
internal fun ArtOptionDto.toDomain(resourceUrlGenerator: BookCoverUrlGenerator) =
    SurveyArtOption(
        id = id,
        coverUrl = resourceUrlGenerator.generateResourceUrl(id)
    )

/**
 * The group keeps its title, and every genre option in the group is converted in its
 * original order.
 */
internal fun SurveyGenreGroupDto.toDomain() = SurveyGenreGroup(
    title = this.title,
    content = this.content.map(GenreOptionDto::toDomain)
)

/**
 * The DTO title becomes the domain name, and the ids collection is passed through unchanged.
 */
internal fun GenreOptionDto.toDomain() = SurveyGenreOption(
    ids = ids,
    name = title,
    emoji = emoji
)

/**
 * Each field is copied one to one with no filtering, so whatever the user selected, including
 * empty selections, is sent as is.
 */
internal fun SurveyResult.toDto() = SurveyUserAnswersDto(
    artIds = artIds,
    genreIds = genreIds,
    formats = formats
)

// Selected arts are not restored from saved results
internal fun SurveyResultsDto.toDomain() = SurveyResult(
    artIds = emptyList(),
    genreIds = this.genreIds,
    formats = this.formats
)
