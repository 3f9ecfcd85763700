/*
 * Collects the sharedFlow of the observable's channel, cast to ElkEventChannel, through a
 * collector that wraps factory.
 */
package org.koin.generated.DefaultKy

suspend fun FlowCollectionLambda(observable: ViewModelOwner, factory: (Any?) -> Unit) {
    val sharedFlow = (observable.channel as ElkEventChannel).sharedFlow
    val collector = FlowCollectionLambda_Collector(factory)
    sharedFlow.collect(collector)
}
