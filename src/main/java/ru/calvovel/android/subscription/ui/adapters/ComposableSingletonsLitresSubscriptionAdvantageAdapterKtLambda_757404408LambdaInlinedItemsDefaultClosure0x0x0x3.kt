/*
 * Turns an index into items[index] and passes that element through itemType; invalid indexes
 * throw.
 */
package ru.calvovel.android.subscription.ui.adapters

class ComposableSingletonsLitresSubscriptionAdvantageAdapterKtLambda_757404408LambdaInlinedItemsDefaultClosure0x0x0x3(val itemType: (Any?) -> Any?, val items: List<Any?>) :
    (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return itemType(items[index]);
    }
}
