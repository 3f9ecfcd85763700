/*
 * Collects an order UUID and an optional, deprecated callback intent through chained setters that
 * each overwrite one field and return the builder. build then extends the base intent with both as
 * extras. The fields are public, so they can also be assigned directly before build.
 */
package ru.melrano.mobile.merchant_sdk.invoicing;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.melrano.mobile.merchant_sdk.core.AbstractIntentBuilder;

public class InvoicingIntentBuilder extends AbstractIntentBuilder {

    public String orderUUID;
    public Intent callbackIntent;

    public InvoicingIntentBuilder() {
    }

    public InvoicingIntentBuilder withOrderUUID(@NonNull String orderUUID) {
        this.orderUUID = orderUUID;
        return this;
    }

    @Deprecated
    public InvoicingIntentBuilder addCallbackIntent(@Nullable Intent callbackIntent) {
        this.callbackIntent = callbackIntent;
        return this;
    }

    @Override
    public Intent build() {
        // Calling super.build first keeps the target component and the version extras, and the
        // invoicing extras are added after them.
        Intent intent = super.build();
        // Written whether or not the field was set, unlike the profile binding builder, which
        // skips unset values.
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_ORDER_UUID",
                orderUUID
        );
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_CALLBACK_INTENT",
                callbackIntent
        );
        return intent;
    }

    @Override
    public String getActivityName() {
        return "ru.melrano.mobile.external.InvoicingActivity";
    }
}
