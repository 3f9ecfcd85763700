package ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers

/** Reported as a non-fatal when a decoded value matches no case of its enum. */
class UnknownEnumCaseException(message: String) : Exception(message)
