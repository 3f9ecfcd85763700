/*
 * Holds the outcome of a card payment call: a numeric code plus transaction id, PaReq, ASC URL and
 * pd strings, each set through a plain setter. getMD combines two of them into one value.
 */
package ru.calvovel.catalit;

public class CardPaymentResponse {

    private int mCode;
    private String mTransactionId;
    private String mPaReq;
    private String mAscUrl;
    private String mPd;

    public CardPaymentResponse() {
    }

    public CardPaymentResponse(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    /**
     * Joins the transaction id and pd with a semicolon. For example, "t1" and "x" give "t1;x", and
     * a null part appears as the text "null".
     */
    public String getMD() {
        return getTransactionId() + ";" + mPd;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public String getPaReq() {
        return mPaReq;
    }

    public void setPaReq(String paReq) {
        mPaReq = paReq;
    }

    public String getAscUrl() {
        return mAscUrl;
    }

    public void setAscUrl(String ascUrl) {
        mAscUrl = ascUrl;
    }

    public String getPd() {
        return mPd;
    }

    public void setPd(String pd) {
        mPd = pd;
    }

    @Override
    public String toString() {
        // Intended for logging. Null fields are printed as "null" by string concatenation.
        return "CardPaymentResponse [result=" +
                ", code=" + mCode +
                ", transactionId=" + mTransactionId +
                ", paReq=" + mPaReq +
                ", ascUrl=" + mAscUrl +
                ", pd=" + mPd +
                "]";
    }

}
