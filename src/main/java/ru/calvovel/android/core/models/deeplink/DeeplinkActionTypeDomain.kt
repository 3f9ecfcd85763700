package ru.calvovel.android.core.models.deeplink

/** The first path segment of a content deeplink, e.g. b in <scheme>://content/b/<id>: what the link opens. */
enum class DeeplinkActionTypeDomain(val value: String) {
    AUTHOR("a"),
    BOOK("b"),
    COLLECTION("c"),
    SEQUENCE("s"),
    AD("ad"),
    MY_BOOKS("mb"),
    SCREEN("r"),
    COUPON("coupon"),
    GENRES("g"),
    FOUR_BOOK_COLLECTION("fbc"),
    MAIN("main"),
    EDITORIAL_DETAILS("ed"),
    BELVEREX("belverex"),
    HOMEPAGE("homepage"),
    COLLECTIONS("collections"),
    PHONE("phone"),
    OPEN("open"),
    SCREEN_WITH_EXTRA_QUERIES("rq"),
    BOOK_AS_A_GIFT("gift"),
    UNSUPPORTED("");

    companion object {
        /** The action whose value is [value]; UNSUPPORTED for null or an unknown segment. */
        fun create(value: String?): DeeplinkActionTypeDomain =
            entries.firstOrNull { it != UNSUPPORTED && it.value == value } ?: UNSUPPORTED
    }
}
