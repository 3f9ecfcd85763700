/*
 * Holds the result of a card payment call: an integer code plus transaction id, paReq, ascUrl and
 * pd strings filled in through setters.
 */
package ru.calvovel.android.network.catalit;

public class CardPaymentResponse {


    private int mCode;
    private String mTransactionId;
    private String mPaReq;
    private String mAscUrl;
    private String mPd;

    public CardPaymentResponse() {
    }

    /**
     * Only the code is set here, and the other fields stay null until their setters run.
     */
    public CardPaymentResponse(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        this.mTransactionId = transactionId;
    }

    /**
     * Joins the transaction id and pd with a semicolon, so "123" and "abc" give "123;abc". An
     * unset value appears as "null".
     */
    public String getMD() {
        return getTransactionId() + ";" + mPd;
    }

    public String getPaReq() {
        return mPaReq;
    }

    public void setPaReq(String paReq) {
        this.mPaReq = paReq;
    }

    public String getAscUrl() {
        return mAscUrl;
    }

    public void setAscUrl(String ascUrl) {
        this.mAscUrl = ascUrl;
    }

    public String getPd() {
        return mPd;
    }

    public void setPd(String pd) {
        this.mPd = pd;
    }

    @Override
    public String toString() {
        return "CardPaymentResponse [result=" + ", code=" + mCode + ", transactionId=" + mTransactionId + ", paReq=" + mPaReq + ", ascUrl=" + mAscUrl + ", pd=" + mPd + "]";
    }


}
