/*
 * Factory for the peer-to-peer payment flow. Each call creates a new builder or processor, so
 * nothing carries over between uses.
 */
package ru.melrano.mobile.merchant_sdk.p2p_payment;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityLauncherModule;

public class P2PPaymentModule extends AbstractActivityLauncherModule<P2PPaymentIntentBuilder, P2PPaymentResultProcessor> {

    @Override
    public P2PPaymentIntentBuilder intentBuilder() {
        return new P2PPaymentIntentBuilder();
    }

    @Override
    public P2PPaymentResultProcessor resultProcessor() {
        return new P2PPaymentResultProcessor();
    }
}
