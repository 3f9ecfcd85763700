package ru.calvovel.android.softhardupdate.domain

/** The action types that the update config names for a button. */
enum class SoftHardUpdateActionType(val type: String) {
    UPDATE("update"),
    OPEN_URL("open_url"),
    CLOSE("close");

    companion object {
        /** The action type the config names, or null for a type this version doesn't know. */
        fun from(type: String): SoftHardUpdateActionType? = entries.firstOrNull { it.type == type }
    }
}
