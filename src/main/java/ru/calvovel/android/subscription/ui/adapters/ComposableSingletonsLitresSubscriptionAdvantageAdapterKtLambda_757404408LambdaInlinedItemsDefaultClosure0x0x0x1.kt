/*
 * Returns null for any argument, which it ignores; being stateless, one shared object serves.
 */
package ru.calvovel.android.subscription.ui.adapters

object ComposableSingletonsLitresSubscriptionAdvantageAdapterKtLambda_757404408LambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Nothing? {
    override operator fun invoke(index: Any?): Nothing? {
        return null;
    }
}
