/*
 * Carries one cached page of domain books together with a nullable key for the next page.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import ru.calvovel.android.core.models.book.domain.MiniBookDomain

data class LocalBookResponse(
    val list: List<MiniBookDomain>,
    val nextPage: String?
)
