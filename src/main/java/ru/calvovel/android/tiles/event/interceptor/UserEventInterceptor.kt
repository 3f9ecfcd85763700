/*
 * A hook that receives a user event, an optional analytics source and a my-books flag.
 */
package ru.calvovel.android.tiles.event.interceptor

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

interface UserEventInterceptor {
    fun intercept(event: UserEvent, sourceInternal: SourceInternal? = null, isFromMyBooks: Boolean = false)
}
