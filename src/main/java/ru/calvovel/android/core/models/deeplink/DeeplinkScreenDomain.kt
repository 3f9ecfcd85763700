package ru.calvovel.android.core.models.deeplink

/** The screen a deeplink <scheme>://content/r/<screen> opens, by its path segment. */
enum class DeeplinkScreenDomain(val value: String) {
    USER_PROFILE("pr"),
    BELVEREX("abon"),
    LITRES_SUBSCRIPTION("subscr"),
    MY_BOOKS("mb"),
    POSTPONED("p"),
    POPULAR_BOOKS("pb"),
    AUDIOBOOKS("am"),
    NEW_BOOKS("rb"),
    BONUS("bonus"),
    LOYALTY_BONUS("loyalty"),
    EDITORS_CHOICE("eb"),
    SELECTIONS("sel"),
    SEARCH("search"),
    GENRES("g"),
    NEWS("news"),
    MENU_STORE("store"),
    PROFILE_AUTHORS_SUBSCR("as"),
    LITRES_EDITORIAL_LIST("editorial"),
    MY_BOOKS_READ_AND_LISTEN("mbrl"),
    MY_BOOKS_MINE("mbm"),
    HELP("help"),
    READ_GOAL("rg"),
    RECOMMENDATIONS("rec"),
    RELOGIN_REGISTRATION("relogin"),
    UNSUPPORTED("");

    companion object {
        /**
         * The screen named by [link]: its last path segment, so both "mb" and "//content/r/mb" give
         * MY_BOOKS; UNSUPPORTED for null or an unknown screen.
         */
        fun create(link: String?): DeeplinkScreenDomain {
            val segment = link?.substringBefore('?')?.trimEnd('/')?.substringAfterLast('/')
            return entries.firstOrNull { it != UNSUPPORTED && it.value == segment } ?: UNSUPPORTED
        }
    }
}
