package ru.calvovel.android.analytics.domain.models

/** The event is older than the cache lifetime and was dropped without posting. */
data object EventDateOutOfRange : RemotePostTypeResult
