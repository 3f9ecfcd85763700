package ru.calvovel.android.auth.presentation.social

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.auth.core.models.states.SocialAuthState

internal class FilterIsInstanceCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {
    /**
     * Only SocialAuthState values reach the downstream collector; states of other auth screens are
     * dropped.
     */
    override suspend fun emit(value: Any) {
        if (value is SocialAuthState) collector.emit(value)
    }
}
