/*
 * Carries the outcome of a purchase exchange with the server as a final status plus a map from
 * long keys to long values. The single-argument constructor supplies an empty map, which lets
 * getBaskets be declared non-null on that path. The two-argument constructor stores whatever map
 * it is given. isOk is true only for OK, so every other status counts as not ok, PURCHASE_RESULT
 * included.
 */
package ru.calvovel.android.network.models;

import androidx.collection.LongSparseArray;

import javax.annotation.Nonnull;

/**
 * PurchaseResult - it is result of purchases to server
 */
public class PurchaseResult {

    public PurchaseResult(Status status, LongSparseArray<Long> baskets) {
        this.baskets = baskets;
        this.status = status;
    }

    public PurchaseResult(Status status) {
        this.status = status;
        // The empty map lets callers iterate baskets without a null check after an error status.
        this.baskets = new LongSparseArray<>();
    }

    /** Status of results of server response
     */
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
        ERROR_UNKNOWN_CODE,
    }

    public final Status status;
    public final LongSparseArray<Long> baskets;

    @Nonnull
    public LongSparseArray<Long> getBaskets(){
        return baskets;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isOk() {
        return status == Status.OK;
    }
}
