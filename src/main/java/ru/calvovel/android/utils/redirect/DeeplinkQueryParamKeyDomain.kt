package ru.calvovel.android.utils.redirect

/** The query parameters read from deeplinks and the site's web links. */
enum class DeeplinkQueryParamKeyDomain(val value: String) {
    ART("art"),
    SUBJECT("subject"),
    COLLECTION("collection"),
    ID("id"),
    TICKET("ticket"),
    FROM("from"),
}
