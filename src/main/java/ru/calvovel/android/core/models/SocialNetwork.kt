package ru.calvovel.android.core.models

/**
 * The social networks an author's page can link to, matched by the network's name in any case.
 */
enum class SocialNetwork {
    VK,
    TELEGRAM,
    DZEN;

    companion object {
        /** The network of that name, or null for a network the app does not show. */
        fun fromName(name: String): SocialNetwork? = entries.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }
    }
}
