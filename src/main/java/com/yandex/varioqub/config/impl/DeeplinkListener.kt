/*
 * Reads the query parameters from the data URI of each newly created activity's intent and stores
 * them as the deeplink part of the shared Params, keeping the base part. Nothing is received until
 * registerCallbacks hooks this object into the application context, which must be an Application.
 * After each update, every listener held in the store is called with the new Params.
 */
package com.yandex.varioqub.config.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

internal class DeeplinkListener(val store: ParamsStore, val logger: Logger) : Application.ActivityLifecycleCallbacks {
    fun registerCallbacks() {
        // Any failure, including a failed cast of the context, is logged instead of thrown.
        runCatching {
            (AppContextHolder.appContext as Application).registerActivityLifecycleCallbacks(this)
            if (logger.isEnabled) {
                // Android log tags are limited to 23 characters.
                val tag = "Varioqub-${logger.clientId}/[DeeplinkListener]"
                Log.i(
                    tag.substring(0, tag.length.coerceAtMost(23)),
                    "Varioqub-${logger.clientId}/[DeeplinkListener] : DeeplinkListener successfully registered as ActivityLifecycleCallbacks"
                )
            }
        }.onFailure { e ->
            logger.log("[DeeplinkListener]", "Failed to initialize DeeplinkListener", e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            activity.intent.data?.let { data ->
                val paramsMap = data.queryParameterNames.associateWith { data.getQueryParameter(it)!! }
                logger.log("[DeeplinkListener]", "found deeplink $data with params: $paramsMap")
                updateParams(paramsMap)
            }
        } catch (ex: Exception) {
            logger.log("[DeeplinkListener]", "error parsing deeplink", ex)
        }
    }

    fun updateParams(paramsMap: Map<String, String>) {
        synchronized(store) {
            // The new deeplink map replaces the previous one, and base is carried over under the
            // same lock.
            store.params = Params(
                base = store.params.base,
                deeplink = paramsMap
            )
        }
        for (listener in store.listeners) {
            listener(store.params)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
