package ru.calvovel.android.analytics.models

/** Whether a purchased item is a text or an audio book. */
enum class PurchaseContentType {
    TEXT,
    AUDIO,
}
