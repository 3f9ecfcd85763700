package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** How prominently an offer is shown on the book card; an unknown value decodes as [SECONDARY]. */
@Serializable(BookOfferDisplayPriorityFoundation.Serializer::class)
enum class BookOfferDisplayPriorityFoundation(val value: String) {
    PRIMARY("primary"),
    SECONDARY("secondary");

    object Serializer : EnumStringSerializer<BookOfferDisplayPriorityFoundation>("BookOfferDisplayPriorityFoundation", BookOfferDisplayPriorityFoundation::value, entries, SECONDARY)
}
