package ru.calvovel.android.analytics.domain.models

/** The event was posted. */
data object SuccessSendEvent : RemotePostTypeResult
