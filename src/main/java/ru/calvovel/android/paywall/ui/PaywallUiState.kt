/*
 * Models the paywall screen's states for two kinds of paywall, a single book and a sequence, each
 * with its own loading and data state, plus one shared error state. Both data classes carry
 * companion stubs built from fixed sample values.
 */
package ru.calvovel.android.paywall.ui

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.core.mvvm.UIState

sealed interface PaywallUiState : UIState {
    data object ArtPaywallLoading : PaywallUiState

    data object Error : PaywallUiState

    /**
     * The two alternative audio book fields are separately nullable, so either can be set without
     * the other.
     */
    data class ArtPaywallData(
        val bookId: Long,
        val mainArtCoverUrl: ArtCover,
        val priceText: String,
        val alternativeAudioBookId: Long?,
        val alternativeAudioBookCover: ArtCover?,
        val isDraft: Boolean,
    ) : PaywallUiState {
        companion object {
            /**
             * Declared as a getter, so each access builds a new instance. Being internal, it is
             * visible only within this module, unlike sequencePaywallDataStub.
             */
            internal val artPaywallDataStub: ArtPaywallData
                get() = ArtPaywallData(
                    bookId = 1L,
                    mainArtCoverUrl = bookComposeStub(
                        webp = "mainArtCoverUrl",
                        jpg = "mainArtCoverUrl",
                    ),
                    priceText = "500 руб",
                    alternativeAudioBookId = 2L,
                    alternativeAudioBookCover = bookComposeStub(
                        webp = "mainArtCoverUrl",
                        jpg = "mainArtCoverUrl",
                    ),
                    isDraft = false,
                )
        }
    }

    data object SequencePaywallLoading : PaywallUiState

    data class SequencePaywallData(
        val sequenceId: Long,
        val sequenceName: String,
        val prices: ImmutableList<SequencePriceItemData>,
    ) : PaywallUiState {
        companion object {
            /**
             * Public and also rebuilt on every access; its prices come from
             * SequencePriceItemData's own stub list.
             */
            val sequencePaywallDataStub: SequencePaywallData
                get() = SequencePaywallData(
                    sequenceId = 1L,
                    sequenceName = "Название серии",
                    prices = SequencePriceItemData.sequencePriceItemsListStub,
                )
        }
    }
}
