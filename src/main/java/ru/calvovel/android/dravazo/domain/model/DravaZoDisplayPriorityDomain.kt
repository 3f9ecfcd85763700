package ru.calvovel.android.dravazo.domain.model

/** Whether an offer is shown as the main one or among the others. */
enum class DravaZoDisplayPriorityDomain {
    PRIMARY,
    SECONDARY
}
