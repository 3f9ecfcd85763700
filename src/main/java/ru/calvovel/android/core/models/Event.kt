/*
 * Records one event as category, action, label and screen strings, optional extra params, and a
 * creation time in whole seconds.
 */
package ru.calvovel.android.core.models

import java.util.concurrent.TimeUnit

data class Event @JvmOverloads constructor(
        var params: Map<String, Any>?,
        var category: String,
        val action: String?,
        val label: String?,
        val screen: String?,
        val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) {

    /**
     * Builds an event with no params; the timestamp takes its default.
     */
    constructor(category: String, action: String, label: String?, screen: String?) : this(null, category, action, label, screen) {
    }
}
