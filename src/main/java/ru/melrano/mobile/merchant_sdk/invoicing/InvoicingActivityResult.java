/*
 * Result type for the invoicing flow. It adds nothing to the base wrapper, so callers reach the
 * parsed ActivityResult through it unchanged.
 */
package ru.melrano.mobile.merchant_sdk.invoicing;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResult;
import ru.melrano.mobile.merchant_sdk.core.ActivityResult;

public class InvoicingActivityResult extends AbstractActivityResult {

    public InvoicingActivityResult(ActivityResult activityResult) {
        super(activityResult);
    }
}
