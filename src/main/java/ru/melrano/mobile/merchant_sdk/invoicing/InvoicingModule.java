/*
 * Factory for the invoicing flow. Each call returns a fresh builder or processor, so no state is
 * shared between launches or between a launch and its result.
 */
package ru.melrano.mobile.merchant_sdk.invoicing;

import androidx.annotation.NonNull;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityLauncherModule;

public class InvoicingModule extends AbstractActivityLauncherModule<InvoicingIntentBuilder, InvoicingResultProcessor> {

    public InvoicingModule() {
        super();
    }

    @Override
    public InvoicingIntentBuilder intentBuilder() {
        return new InvoicingIntentBuilder();
    }

    @Override
    @NonNull
    public InvoicingResultProcessor resultProcessor() {
        return new InvoicingResultProcessor();
    }
}
