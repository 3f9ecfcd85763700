/*
 * Maps a domain purchase position for an art item into the checkout display model, building the
 * cover from the item's id and keeping only its first author.
 */
@file:JvmName("ArtUiModelKt")

package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.checkout.core.presentation.compose.common.model.toUiModel
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain

internal fun PurchasePositionDomain.ArtForPurchase.toUiModel(
    bookCoverUrlGenerator: BookCoverUrlGenerator,
    chaptersRange: String?
): ArtUiModel {
    return ArtUiModel(
        title = title,
        author = authors.firstOrNull()?.fullName ?: "",
        coverUrl = if (coverUrl != null) bookCoverUrlGenerator.generateResourceUrl(artId) else null,
        price = originalPrice.toUiModel(),
        type = ArtUiType.from(artType),
        chaptersRange = chaptersRange
    )
}
