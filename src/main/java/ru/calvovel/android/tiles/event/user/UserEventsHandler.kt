/*
 * Handles a user event in a coroutine and also manages interceptors, since it extends the
 * registration interface.
 */
package ru.calvovel.android.tiles.event.user

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptorsManager
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

interface UserEventsHandler : UserEventInterceptorsManager {
    /**
     * The result may be null, and the source defaults to Unknown here rather than to null as in
     * the interceptors.
     */
    suspend fun handle(
        event: UserEvent,
        tilesActionScreen: TilesActionScreen? = null,
        sourceInternal: SourceInternal = SourceInternal.Unknown,
    ): EventHandledResult?
}
