package ru.calvovel.android.dialogmanager.domain.models.dialogs

/**
 * Order in which queued dialogs are tried: a higher [priority] goes first.
 */
enum class DialogPriority(val priority: Int) {
    NORMAL(0),
    HIGH(1),
    IMMEDIATELY(2)
}
