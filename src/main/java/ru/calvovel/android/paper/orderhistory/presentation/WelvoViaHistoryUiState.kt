/*
 * Describes every state the order history screen can render: loading, empty, not authorized, two
 * error kinds, and a content list. Content holds a mixed list of order rows, a loading row and a
 * paging error row, each Parcelable like the states that hold them.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.paper.R

/**
 * Screen state of the paper order history; kept in SavedStateHandle, so every variant is
 * Parcelable.
 */
sealed interface WelvoViaHistoryUiState : Parcelable {

    @Parcelize
    data object Loading : WelvoViaHistoryUiState

    @Parcelize
    data object Empty : WelvoViaHistoryUiState

    @Parcelize
    data object NotAuthorized : WelvoViaHistoryUiState

    /**
     * Grouping both failures under Error lets callers match either one with a single is Error
     * check.
     */
    sealed interface Error : WelvoViaHistoryUiState {
        @Parcelize
        data object Network : Error

        @Parcelize
        data object Unknown : Error
    }

    @Parcelize
    data class Content(val items: List<Item>) : WelvoViaHistoryUiState {

        sealed interface Item : Parcelable {

            /**
             * Only id, createdAt and status are non-null; cover, expiry, title, authors and price
             * may be absent.
             */
            @Parcelize
            data class Order(
                val id: Int,
                val bookCoverUrl: String?,
                val createdAt: String,
                val status: Status,
                val expiringAt: String?,
                val bookTitle: String?,
                val bookAuthors: String?,
                val price: String?,
            ) : Item {

                enum class Status(@StringRes val textResId: Int) {
                    NEW(R.string.paperbook_new_order),
                    ASSEMBLING(R.string.paperbook_assembling),
                    ASSEMBLED(R.string.paperbook_collected),
                    DELIVERING(R.string.paperbook_delivering),
                    DELIVERED(R.string.paperbook_arrived_at_pickup),
                    EXPIRING(R.string.paperbook_storage_expiring),
                    COMPLETED(R.string.paperbook_completed),
                    CANCELLING(R.string.paperbook_cancelling),
                    CANCELLED(R.string.paperbook_cancelled);

                    /**
                     * True only for CANCELLING and CANCELLED; for example, COMPLETED and EXPIRING
                     * give false.
                     */
                    fun isCancelledOrCancelling(): Boolean = this == CANCELLING || this == CANCELLED
                }
            }

            @Parcelize
            data object Loading : Item

            /**
             * Holds a string resource id rather than text, so the row stores no resolved message.
             */
            @Parcelize
            data class PagingError(@StringRes val textResId: Int) : Item
        }
    }
}
