package ru.calvovel.android.dialogmanager.domain.models

/**
 * Screen a dialog may be shown on; ANY fits every screen. Parcelled by name (valueOf).
 */
enum class ActivityEnum {
    ANY,
    SPLASH,
    MAIN,
    READER
}
