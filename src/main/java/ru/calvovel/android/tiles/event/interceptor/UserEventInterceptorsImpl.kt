/*
 * Keeps a set of interceptors and passes each dispatched event to every one of them in turn.
 */
package ru.calvovel.android.tiles.event.interceptor

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

class UserEventInterceptorsImpl : UserEventInterceptors {
    /**
     * A set, so adding the same interceptor twice registers it once; it is created on first use.
     */
    private val interceptors: MutableSet<UserEventInterceptor> by lazy { mutableSetOf() }

    override fun addInterceptor(interceptor: UserEventInterceptor) {
        interceptors.add(interceptor)
    }

    override fun removeInterceptor(interceptor: UserEventInterceptor) {
        interceptors.remove(interceptor)
    }

    override fun removeAllInterceptors() {
        interceptors.clear()
    }

    override fun intercept(
        event: UserEvent,
        sourceInternal: SourceInternal?,
        isFromMyBooks: Boolean,
    ) {
        // Runs in the set's insertion order, which mutableSetOf keeps, and passes the arguments
        // through unchanged.
        interceptors.forEach {
            it.intercept(event, sourceInternal, isFromMyBooks)
        }
    }
}
