package ru.calvovel.android.core.extentions

import android.os.Bundle

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T? = null) : T? {
    // A missing key reads as -1, so it yields the default.
    val ordinal = getInt(key, -1)
    return if (ordinal >= 0) {
        enumValues<T>()[ordinal]
    } else default
}

// A null value is stored as -1
fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
    putInt(key, value?.ordinal ?: -1)
}
