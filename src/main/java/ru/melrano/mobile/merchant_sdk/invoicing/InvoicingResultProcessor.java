/*
 * Turns the data Intent delivered to onActivityResult into an InvoicingActivityResult by passing
 * it to the inherited parseActivityResult and wrapping the outcome. requestCode is not read.
 */
package ru.melrano.mobile.merchant_sdk.invoicing;

import android.content.Intent;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResultProcessor;
import ru.melrano.mobile.merchant_sdk.core.ActivityResult;

public class InvoicingResultProcessor extends AbstractActivityResultProcessor<InvoicingActivityResult> {

    @Override
    public InvoicingActivityResult onActivityResult(int requestCode, Intent data) {
        ActivityResult activityResult = parseActivityResult(data);

        return new InvoicingActivityResult(activityResult);
    }
}
