/*
 * Registration operations for the interceptors that later receive user events.
 */
package ru.calvovel.android.tiles.event.interceptor

interface UserEventInterceptorsManager {
    fun addInterceptor(interceptor: UserEventInterceptor)

    fun removeInterceptor(interceptor: UserEventInterceptor)

    fun removeAllInterceptors()
}
