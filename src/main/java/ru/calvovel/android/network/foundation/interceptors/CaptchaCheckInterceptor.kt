/*
 * Gives OkHttp's Interceptor its own distinct type, adding no members of its own.
 */
package ru.calvovel.android.network.foundation.interceptors

import okhttp3.Interceptor

interface CaptchaCheckInterceptor : Interceptor
