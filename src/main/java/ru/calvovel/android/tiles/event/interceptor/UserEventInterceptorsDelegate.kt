/*
 * Dispatch side of the interceptor set; unlike UserEventInterceptor, isFromMyBooks has no default
 * here, so every caller must pass it.
 */
package ru.calvovel.android.tiles.event.interceptor

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

interface UserEventInterceptorsDelegate {
    fun intercept(
        event: UserEvent,
        sourceInternal: SourceInternal? = null,
        isFromMyBooks: Boolean,
    )
}
