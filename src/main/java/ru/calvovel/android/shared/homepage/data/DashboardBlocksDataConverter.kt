/*
 * Maps homepage network DTOs into domain models by copying their fields one to one. Section
 * mapping calls the section type mapper to translate its enum. The genre, tag and slider-tab
 * mappers copy their fields directly and do no checks or defaulting of their own.
 */
package ru.calvovel.android.shared.homepage.data

import ru.calvovel.android.network.foundation.homepage.SectionDto
import ru.calvovel.android.network.foundation.homepage.SectionTypeDto
import ru.calvovel.android.network.foundation.homepage.SimpleGenreDto
import ru.calvovel.android.network.foundation.homepage.SimpleTagDto
import ru.calvovel.android.network.foundation.models.homepage.DynamicSliderTabDto
import ru.calvovel.android.shared.homepage.domain.models.DynamicSliderTabDomain
import ru.calvovel.android.shared.homepage.domain.models.SectionDomain
import ru.calvovel.android.shared.homepage.domain.models.SectionDomainType
import ru.calvovel.android.shared.homepage.domain.models.SimpleGenreDomain
import ru.calvovel.android.shared.homepage.domain.models.SimpleTagDomain

fun SectionDto.toDomain(): SectionDomain {
    return SectionDomain(
        id = id,
        title = title,
        type = type.toDomain(),
        contentUrl = contentUrl,
        facetedContentUrl = facetedContentUrl
    )
}

fun SectionTypeDto.toDomain(): SectionDomainType {
    // The when is used as a returned expression with no else branch, so adding a constant to
    // SectionTypeDto stops compilation until it is mapped here.
    return when(this) {
        SectionTypeDto.ART_LIST -> SectionDomainType.ART_LIST
        SectionTypeDto.BLOCK_PAGE -> SectionDomainType.BLOCK_PAGE
        SectionTypeDto.EDITORIAL_COLLECTIONS_LIST -> SectionDomainType.EDITORIAL_COLLECTIONS_LIST
        SectionTypeDto.COLLECTIONS -> SectionDomainType.COLLECTIONS
        // Unsupported sections keep their own domain value, so callers can tell them apart instead
        // of the mapping failing.
        SectionTypeDto.UNSUPPORTED -> SectionDomainType.UNSUPPORTED
    }
}

fun SimpleGenreDto.toDomain(): SimpleGenreDomain {
    return SimpleGenreDomain(
        id = id,
        name = name,
        url = url
    )
}

fun SimpleTagDto.toDomain(): SimpleTagDomain {
    return SimpleTagDomain(
        id = id,
        name = name,
        url = url
    )
}

fun DynamicSliderTabDto.toDomain(): DynamicSliderTabDomain {
    // Arguments are passed by position, so reordering the domain constructor's parameters would
    // silently shift these values wherever neighbouring types match.
    return DynamicSliderTabDomain(
        id,
        title,
        name,
        contentUrl,
        facetedContentUrl
    )
}
