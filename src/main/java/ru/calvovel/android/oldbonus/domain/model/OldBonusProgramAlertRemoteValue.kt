package ru.calvovel.android.oldbonus.domain.model

/**
 * The remote config value "old_bonus_program_alert": whether the old bonus program and its
 * banner are shown. An empty or unknown value hides both.
 */
enum class OldBonusProgramAlertRemoteValue(val remoteValue: String) {
    DEFAULT_HIDE_BANNER_AND_BONUS("default_hide_banner_and_bonus"),
    SHOW_BANNER_AND_BONUS("show_banner_and_bonus");

    companion object {
        fun from(value: String?): OldBonusProgramAlertRemoteValue =
            entries.firstOrNull { it.remoteValue.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: DEFAULT_HIDE_BANNER_AND_BONUS
    }
}
