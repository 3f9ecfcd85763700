/*
 * Gathers a person-to-person payment request through chained add methods, each of which overwrites
 * one public field and returns the builder. The fields are a phone number, an amount, a comment, a
 * display name and a deprecated callback intent. Every setter accepts null. build writes all five
 * keys onto the base intent whether or not their fields were set, so the receiving activity must
 * tolerate absent values.
 */
package ru.melrano.mobile.merchant_sdk.p2p_payment;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

import ru.melrano.mobile.merchant_sdk.core.AbstractIntentBuilder;

public class P2PPaymentIntentBuilder extends AbstractIntentBuilder {

    public String phoneNumber;
    /**
     * BigDecimal keeps the exact decimal value, so an amount such as 100.50 is not rounded the way
     * a binary double could be.
     */
    public BigDecimal amount;
    public String comment;
    public String displayName;
    public Intent callbackIntent;

    public P2PPaymentIntentBuilder addPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public P2PPaymentIntentBuilder addAmount(@Nullable BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public P2PPaymentIntentBuilder addComment(@Nullable String comment) {
        this.comment = comment;
        return this;
    }

    public P2PPaymentIntentBuilder addDisplayName(@Nullable String displayName) {
        this.displayName = displayName;
        return this;
    }

    @Deprecated
    public P2PPaymentIntentBuilder addCallbackIntent(@Nullable Intent callbackIntent) {
        this.callbackIntent = callbackIntent;
        return this;
    }

    @Override
    public Intent build() {
        Intent intent = super.build();
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_PHONE_NUMBER",
                phoneNumber
        );
        // BigDecimal is Serializable, so this call resolves to the Serializable overload of
        // putExtra and the amount travels as a serialized object rather than a primitive.
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_AMOUNT",
                amount
        );
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_COMMENT",
                comment
        );
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_DISPLAY_NAME",
                displayName
        );
        // The callback is itself a Parcelable Intent, so it is nested inside this intent's extras.
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_CALLBACK_INTENT",
                callbackIntent
        );
        return intent;
    }

    @Override
    public String getActivityName() {
        return "ru.melrano.mobile.external.P2PPaymentActivity";
    }
}
