/*
 * Passes the returned data Intent to the inherited parseActivityResult and wraps the outcome in a
 * P2PPaymentActivityResult. requestCode is ignored.
 */
package ru.melrano.mobile.merchant_sdk.p2p_payment;

import android.content.Intent;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResultProcessor;
import ru.melrano.mobile.merchant_sdk.core.ActivityResult;

public class P2PPaymentResultProcessor extends AbstractActivityResultProcessor<P2PPaymentActivityResult> {

    @Override
    public P2PPaymentActivityResult onActivityResult(int requestCode, Intent data) {
        ActivityResult activityResult = parseActivityResult(data);

        return new P2PPaymentActivityResult(activityResult);
    }
}
