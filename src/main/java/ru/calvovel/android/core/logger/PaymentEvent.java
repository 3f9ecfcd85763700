/*
 * Collects a readable trace of one payment attempt: what is being paid for, the user, the payment
 * method, ordered step messages and the outcome. toString renders all of this as a multi-line
 * report. The two argument constructors choose, through the inner PaymentProcess, between a
 * purchase of a list of ids and a top-up of a sum in a currency.
 */
package ru.calvovel.android.core.logger;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentEvent {
  public final PaymentProcess process;
  public final long userId;
  public List<String> steps;
  public boolean success;
  public String failureReason;
  public String paymentMethod;

  public PaymentEvent() {
    process = null;
    userId = 0;
  }

  public void addStep(String message) {
    steps.add(message);
  }

  public void setPaymentMethod(String name) {
    paymentMethod = name;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setSuccess(boolean success, String message) {
    this.success = success;
    this.failureReason = message;
  }

  public PaymentEvent(long userId, List<Long> ids) {
    steps = new ArrayList<>();
    process = new PaymentProcess(ids);
    this.userId = userId;
  }

  public PaymentEvent(long userId, float sum, String currency) {
    steps = new ArrayList<>();
    process = new PaymentProcess(sum, currency);
    this.userId = userId;
  }

  @Override
  public String toString() {
    String status;
    if (success) {
      status = "SUCCESS";
    } else {
      status = "FAIL";
    }

    // An unset payment method prints as null. Steps appear one per line, in the order they were
    // added.
    StringBuilder sb = new StringBuilder("\n").
    append(process.toString()).append("\n").
    append("userId: ").append(userId).append("\n").
    append("payment method: ").append(paymentMethod).append("\n");
    if (!steps.isEmpty()) {
      for (String step : steps) {
        sb.append(step).append("\n");
      }
    }
    sb.append("payment complete: ").append(status);
    // The reason appears only when non-empty. For example, success false with reason declined ends
    // the report with "payment complete: FAIL, reason: declined".
    if (!TextUtils.isEmpty(failureReason)) {
      sb.append(", reason: ").append(failureReason);
    }
    return sb.toString();
  }

  /**
   * A non-static inner class, so each instance holds a reference to its PaymentEvent. Each
   * constructor sets either the id list or the sum and currency, leaving the other at null or 0.
   */
  public class PaymentProcess {
    public final float sum;
    public final String currency;
    public final List<Long> bookIds;

    public PaymentProcess(float sum, String currency) {
      this.sum = sum;
      this.currency = currency;
      bookIds = null;
    }

    public PaymentProcess(List<Long> bookIds) {
      sum = 0;
      currency = null;
      this.bookIds = bookIds;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      // A non-null id list selects the purchase wording; otherwise the top-up line is built. For
      // example, sum 100 with EUR gives "top up process started for sum: 100.0 EUR".
      if (bookIds != null) {
        sb.append("purchase process started for ids: ").append(bookIds);
      } else {
        sb.append("top up process started for sum: ").append(sum).append(" ").append(currency);
      }
      return sb.toString();
    }
  }
}
