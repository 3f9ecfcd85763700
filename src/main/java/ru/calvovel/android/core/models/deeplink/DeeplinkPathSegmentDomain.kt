package ru.calvovel.android.core.models.deeplink

/** Path segments that deeplinks and the site's web links carry beside the action: flags and page kinds. */
enum class DeeplinkPathSegmentDomain(val value: String) {
    BOOK("b"),
    OPEN("open"),
    REF("ref"),
    BELVEREX("belverex"),
    PAGES("pages"),
    LINK_BOOK("book"),
    LINK_QUICKREAD("quickread"),
    LINK_AUTHOR("author"),
    LINK_COLLECTION("collection"),
    LINK_SERIES("series"),
    MY_SETTINGS("my_settings"),
}
