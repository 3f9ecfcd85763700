/*
 * Holds the outcome of a purchase: a Status and a map of baskets keyed by long, neither of which
 * can be reassigned after construction. The one-argument constructor supplies an empty basket map
 * so that getBaskets, marked Nonnull, always has a value in that case.
 */
package ru.calvovel.android.models;

import androidx.collection.LongSparseArray;

import javax.annotation.Nonnull;

public class PurchaseResult {
    private final PurchaseResult.Status status;
    private final LongSparseArray<Long> baskets;

    public enum Status {
        OK,
        ERROR_CONNECTION,
        ERROR_AUTHORIZATION,
        ERROR_ALREADY_PURCHASED,
        PURCHASE_RESULT,
        ERROR_INCORRECT_ART,
        ERROR_HAS_NOT_BILL_INFO,
        ERROR_HASN_NOT_INAPP_SIGNATURE,
        ERROR_INAPP_DATA_INCORRECT,
        ERROR_INAPP_DATA_NOT_VALID,
        ERROR_ORDER_ID_HAS_ALREADY_PROCEED,
        ERROR_INAPP_NOT_MATCH,
        ERROR_NOT_ENOUGH_MONEY,
        ERROR_INCORRECT_LFROM,
        ERROR_UNKNOWN_PROCEED_INAPP,
        ERROR_HAS_NOT_SUCH_INAPP,
        ERROR_APP_NOT_SUPPORT_PURCHASES,
        ERROR_BOOK_OFF_SALE,
        ERROR_HAS_NO_OK_PARAM,
        ERROR_UNKNOWN,
        ERROR_UNKNOWN_CODE
    }

    /**
     * Stores the given basket map without copying it. Callers that pass null break the Nonnull
     * promise of getBaskets.
     */
    public PurchaseResult(PurchaseResult.Status status, LongSparseArray<Long> baskets) {
        this.baskets = baskets;
        this.status = status;
    }

    public PurchaseResult(Status status) {
        this.status = status;
        this.baskets = new LongSparseArray<>();
    }

    @Nonnull
    public LongSparseArray<Long> getBaskets() {
        return baskets;
    }

    public Status getStatus() {
        return status;
    }
}
