package ru.calvovel.android.core.models

/** The user's safe-mode setting, stored as intValue. */
enum class UserSettingSafeModeDomainModel(val intValue: Int) {
    NOT_SPECIFIED(0),
    ENABLED(1),
    DISABLED(2);

    companion object {
        /** The setting stored as the given int, or null for an int that is none of them. */
        @JvmStatic
        fun from(intValue: Int): UserSettingSafeModeDomainModel? = entries.firstOrNull { it.intValue == intValue }
    }
}
