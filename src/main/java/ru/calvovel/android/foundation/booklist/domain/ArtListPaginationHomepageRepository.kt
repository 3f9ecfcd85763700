/*
 * Fixes the generic homepage book-flow repository contract to BookInfoDomain items and adds no
 * members of its own.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationHomepageRepository
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface ArtListPaginationHomepageRepository :
    BookFlowFoundationHomepageRepository<BookInfoDomain>
