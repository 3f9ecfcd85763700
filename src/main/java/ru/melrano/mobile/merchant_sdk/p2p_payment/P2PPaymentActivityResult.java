/*
 * Result type for the peer-to-peer payment flow. It only wraps the parsed ActivityResult and adds
 * no fields.
 */
package ru.melrano.mobile.merchant_sdk.p2p_payment;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResult;
import ru.melrano.mobile.merchant_sdk.core.ActivityResult;

public class P2PPaymentActivityResult extends AbstractActivityResult {

    public P2PPaymentActivityResult(ActivityResult activityResult) {
        super(activityResult);
    }
}
