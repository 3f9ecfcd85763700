/*
 * Builds the lazy-list key for an index by passing the index and the experiment at that position
 * to key; an index outside items throws.
 */
package ru.calvovel.android.features.experiments.ui

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

class ExperimentsListScreenContentLambdaInlinedItemsIndexedDefaultClosure1x1x0x1(
    val key: (Int, RemoteConfigExperiment) -> Any,
    val items: List<RemoteConfigExperiment>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
