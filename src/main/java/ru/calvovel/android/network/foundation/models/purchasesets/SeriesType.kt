package ru.calvovel.android.network.foundation.models.purchasesets

/** Which arts of a series a purchase set takes; [id] is the art type number the API expects. */
enum class SeriesType(val id: Int) {
    TEXT(0),
    AUDIO(1),
}
