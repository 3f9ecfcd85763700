package ru.calvovel.android.commons.utils;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Payment switches of the build and the builder of a book's price text; the app binds its
 * implementation in Koin.
 */
public interface PaymentsUtilsKt {

    boolean areInappsEnabled();

    boolean isAllPaymentsEnabledForGpBuild();

    /**
     * A new builder for each price text.
     */
    BaseBookPriceTextBuilder getBookPriceTextBuilder();

    /**
     * Fluent builder of a price text: each setter returns the builder.
     */
    interface BaseBookPriceTextBuilder {

        BaseBookPriceTextBuilder setStartText(CharSequence text);

        BaseBookPriceTextBuilder setPrice(float price);

        BaseBookPriceTextBuilder setBasePrice(float oldPrice);

        BaseBookPriceTextBuilder setIsLightDiscountSpan(boolean isLight);

        BaseBookPriceTextBuilder setFormatForPrice(DecimalFormat format);

        BaseBookPriceTextBuilder setFormatForBasePrice(DecimalFormat format);

        BaseBookPriceTextBuilder addAsterisk(boolean needAsterisk);

        CharSequence build(Context context);
    }
}
