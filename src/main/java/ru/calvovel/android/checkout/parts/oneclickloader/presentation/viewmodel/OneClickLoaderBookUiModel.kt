/*
 * Immutable, display-ready book data for the One-Click Loader screen: nullable cover, title,
 * author text with a count of the remaining authors, and format.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.purchase.OneClickLoaderFormat

data class OneClickLoaderBookUiModel(
    val cover: ArtCover?,
    val title: String,
    val shownAuthors: String,
    val remainingAuthorsCount: Int,
    val format: OneClickLoaderFormat,
)
