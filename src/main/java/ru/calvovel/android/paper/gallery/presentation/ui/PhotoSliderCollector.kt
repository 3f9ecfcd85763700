package ru.calvovel.android.paper.gallery.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

class PhotoSliderCollector<T>(
    @JvmField val action: () -> Unit,
) : FlowCollector<T> {

    // The emitted value is ignored; each emission only triggers the action.
    override suspend fun emit(value: T) {
        // Runs once per emitted value, even if the same value repeats.
        action.invoke()
    }

}
