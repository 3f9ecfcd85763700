/*
 * Collects the facts of one purchase or top-up attempt and renders them as a multi-line text
 * report through toString. The constructor chosen decides the kind: a list of ids makes a
 * purchase, a sum and currency make a top-up. Steps added with addStep, plus the success flag and
 * reason set later, are appended in that order.
 */
package ru.calvovel.android.utils.logger;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentEvent {
    private final PurchaseType type;
    private final long userId;
    private String paymentMethod;
    private boolean success;
    private List<String> additionalPaymentInfo;
    private String reason;

    public PaymentEvent() {
        type = null;
        userId = 0;
    }

    public PaymentEvent(long userId, List<Long> ids) {
        additionalPaymentInfo = new ArrayList<>();
        type = new PurchaseType(ids);
        this.userId = userId;
    }

    public PaymentEvent(long userId, float sum, String currency) {
        additionalPaymentInfo = new ArrayList<>();
        type = new PurchaseType(sum, currency);
        this.userId = userId;
    }

    public void setPaymentMethod(String fromWhere) {
        paymentMethod = fromWhere;
    }

    public void addStep(String step) {
        additionalPaymentInfo.add(step);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSuccess(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    @Override
    public String toString() {
        // A failed id purchase with one step prints the purchase line, the userId line, the
        // payment method line and the step line. It ends with "payment complete: FAIL, reason:
        // ..." and the reason part appears only when it is non-empty.
        String result = success ? "SUCCESS" : "FAIL";
        return "\n" + type.toString() + "\n" +
                "userId: " + userId + "\n" +
                "payment method: " + paymentMethod + "\n" +
                (!additionalPaymentInfo.isEmpty() ? addAdditionalInfo() : "") +
                "payment complete: " + result +
                (!TextUtils.isEmpty(reason) ? (", reason: " + reason) : "")
                ;
    }

    /**
     * Each step ends with a newline, so the final status line starts on its own line.
     */
    private String addAdditionalInfo() {
        StringBuilder addInfo = new StringBuilder();
        for (String info : additionalPaymentInfo
                ) {
            addInfo.append(info).append("\n");
        }
        return addInfo.toString();
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing event. Non-null
     * ids select the purchase wording; otherwise the top-up wording with sum and currency is used.
     */
    private class PurchaseType {
        private final float sum;
        private final String currency;
        private final List<Long> ids;

        public PurchaseType() {
            this.sum = 0;
            this.currency = null;
            this.ids = null;
        }

        public PurchaseType(float sum, String currency) {
            this.sum = sum;
            this.currency = currency;
            this.ids = null;
        }

        public PurchaseType(List<Long> ids) {
            sum = 0;
            currency = null;
            this.ids = ids;
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            if (ids != null) {
                result.append("purchase process started for ids: ").append(ids);
            } else {
                result.append("top up process started for sum: ").append(sum).append(" ").append(currency);
            }
            return result.toString();
        }
    }


}
