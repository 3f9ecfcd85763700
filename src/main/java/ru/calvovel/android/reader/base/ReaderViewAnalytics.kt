/*
 * Contract for sending one analytics event as category, action and label strings.
 */
package ru.calvovel.android.reader.base

interface ReaderViewAnalytics {
    fun sendAnalytics(category: String, action: String, label: String)
}
