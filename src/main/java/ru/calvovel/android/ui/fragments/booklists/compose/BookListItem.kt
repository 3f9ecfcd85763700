/*
 * Models the rows of a Compose book list: book tiles with optional price data and a footer
 * carrying a FooterState, each exposing a key for list identity.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.Immutable
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferData

@Immutable
sealed interface BookListItem {
    val key: Any

    data class Book(
        val artContent: ArtContent,
        val priceOfferData: ComposePriceOfferData?,
    ) : BookListItem {
        override val key: Any
            get() = artContent.hubId
    }

    data class Footer(val state: FooterState) : BookListItem {
        /**
         * A fixed key, so two Footer rows in one keyed list would collide.
         */
        override val key: Any
            get() = "footer"
    }
}
