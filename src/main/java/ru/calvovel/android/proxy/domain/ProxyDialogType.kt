package ru.calvovel.android.proxy.domain

/** The proxy dialog kind that the server names by its block type: "full" or "offline". */
enum class ProxyDialogType {
    FULL,
    OFFLINE
}
