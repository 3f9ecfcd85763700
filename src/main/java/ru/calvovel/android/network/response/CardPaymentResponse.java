/*
 * A mutable holder for the fields of one card payment reply, with equality and hashing over all
 * six fields, so two replies with the same contents compare and hash alike.
 */
package ru.calvovel.android.network.response;

import java.util.Objects;

public class CardPaymentResponse {
    public int code;
    public String transactionId;
    public String paReq;
    public String ascUrl;
    public String pd;
    public String htmlForm;

    public CardPaymentResponse() {
    }

    public CardPaymentResponse(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CardPaymentResponse that = (CardPaymentResponse) obj;

        // Objects.equals lets null fields match each other; hashCode uses the same six fields,
        // keeping the equals and hashCode contract.
        return code == that.code &&
                Objects.equals(transactionId, that.transactionId) &&
                Objects.equals(paReq, that.paReq) &&
                Objects.equals(ascUrl, that.ascUrl) &&
                Objects.equals(pd, that.pd) &&
                Objects.equals(htmlForm, that.htmlForm);
    }

    public String getAscUrl() {
        return ascUrl;
    }

    public int getCode() {
        return code;
    }

    public String getHtmlForm() {
        return htmlForm;
    }

    public String getMD() {
        // Joins the transaction id and pd with a semicolon, so id T42 and pd abc give T42;abc; a
        // null part becomes the text null.
        return getTransactionId() + ";" + pd;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getPd() {
        return pd;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, transactionId, paReq, ascUrl, pd, htmlForm);
    }

    public void setAscUrl(String ascUrl) {
        this.ascUrl = ascUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHtmlForm(String htmlForm) {
        this.htmlForm = htmlForm;
    }

    public void setPaReq(String paReq) {
        this.paReq = paReq;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // htmlForm is left out of this text, although equals and hashCode use it.
        return "CardPaymentResponse [result=" + ", code=" + code + ", transactionId=" + transactionId + ", paReq=" + paReq
                + ", ascUrl=" + ascUrl + ", pd=" + pd + "]";
    }
}
