package ru.calvovel.android.features.experiments.ui

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

/**
 * Supplies a null content type for every index, so all items share one type.
 */
class ExperimentsListScreenContentLambdaInlinedItemsIndexedDefaultClosure1x1x0x2(val items: List<RemoteConfigExperiment>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read but gives no content type
        items[index]
        return null
    }
}
