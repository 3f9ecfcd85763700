/*
 * Analytics event: category and action, with optional label, screen and params map.
 */
package ru.calvovel.android.analytics.models

data class Event (
    var params: Map<String, Any?>?,
    var category: String,
    val action: String,
    val label: String?,
    val screen: String?
) {
    /**
     * Leaves params null for events that carry no extra parameters.
     */
    constructor(category: String, action: String, label: String?, screen: String?) :
        this(null, category, action, label, screen)
}
