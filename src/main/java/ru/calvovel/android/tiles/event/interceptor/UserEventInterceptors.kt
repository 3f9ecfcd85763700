/*
 * Combines registering interceptors and dispatching events to them in one type.
 */
package ru.calvovel.android.tiles.event.interceptor

interface UserEventInterceptors : UserEventInterceptorsManager, UserEventInterceptorsDelegate
