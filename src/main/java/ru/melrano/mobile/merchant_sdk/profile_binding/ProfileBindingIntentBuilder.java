/*
 * Builds the intent for binding a profile to a merchant. withMerchantInfo sets the facilitator and
 * shop id as a pair, and two deprecated setters add an optional order UUID and callback intent.
 * build always writes the merchant pair, but adds each deprecated value only when it holds
 * something.
 */
package ru.melrano.mobile.merchant_sdk.profile_binding;

import android.content.Intent;
import android.text.TextUtils;

import ru.melrano.mobile.merchant_sdk.core.AbstractIntentBuilder;

public class ProfileBindingIntentBuilder extends AbstractIntentBuilder {

    public String facilitator;
    public String shopId;
    public String orderUUID;
    public Intent callbackIntent;

    /**
     * Both values are replaced together, so a second call overwrites both. Neither value is
     * checked for null.
     */
    public ProfileBindingIntentBuilder withMerchantInfo(String facilitator, String shopId) {
        this.facilitator = facilitator;
        this.shopId = shopId;
        return this;
    }

    @Deprecated
    public ProfileBindingIntentBuilder addOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
        return this;
    }

    @Deprecated
    public ProfileBindingIntentBuilder addCallbackIntent(Intent callbackIntent) {
        this.callbackIntent = callbackIntent;
        return this;
    }

    @Override
    public Intent build() {
        Intent intent = super.build();
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_FACILITATOR",
                facilitator
        );
        intent.putExtra(
                "ru.melrano.mobile.extra.EXTRA_SHOP_ID",
                shopId
        );
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the order UUID key out
        // of the intent entirely.
        if (!TextUtils.isEmpty(orderUUID)) {
            intent.putExtra(
                    "ru.melrano.mobile.extra.EXTRA_ORDER_UUID",
                    orderUUID
            );
        }
        // A callback is attached only when one was set. Otherwise the key is absent rather than
        // present with a null value.
        if (callbackIntent != null) {
            intent.putExtra(
                    "ru.melrano.mobile.extra.EXTRA_CALLBACK_INTENT",
                    callbackIntent
            );
        }
        return intent;
    }

    @Override
    public String getActivityName() {
        return "ru.melrano.mobile.external.ProfileBindingActivity";
    }
}
