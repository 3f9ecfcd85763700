package ru.calvovel.android.core.models.deeplink

/** The keys under which a parsed deeplink's parts travel in an intent's extras. */
enum class DeeplinkExtraKey(val key: String) {
    AUTHORITY("ru.calvovel.android.EXTRAS_AUTHORITY"),
    ACTION_TYPE("ru.calvovel.android.EXTRAS_ACTION_TYPE"),
    ID("ru.calvovel.android.EXTRAS_ID"),
    TITLE("ru.calvovel.android.EXTRAS_TITLE"),
    URL("ru.calvovel.android.EXTRAS_URL"),
    DATA("ru.calvovel.android.EXTRAS_DATA"),
    OPEN("ru.calvovel.android.EXTRAS_OPEN"),
    REF("ru.calvovel.android.EXTRAS_REF"),
    REF_PIN("ru.calvovel.android.EXTRAS_REF_PIN"),
    USER_ID("ru.calvovel.android.EXTRAS_USER_ID"),
    ONE_TIME_SID("ru.calvovel.android.EXTRAS_ONE_TIME_SID"),
    PHONE_NUMBER("ru.calvovel.android.EXTRAS_PHONE_NUMBER"),
    COUNTRY_CODE("ru.calvovel.android.EXTRAS_COUNTRY_CODE"),
    QUERIES("ru.calvovel.android.EXTRAS_QUERIES"),
    SCREEN_TITLE("ru.calvovel.android.EXTRAS_SCREEN_TITLE"),
    FULL_DEEPLINK("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK"),
    TRACKING_TICKET("ru.calvovel.android.EXTRAS_TRACKING_TICKET"),
    TICKET("ru.calvovel.android.EXTRAS_TICKET"),
    PACK_CODE("ru.calvovel.android.EXTRAS_PACK_CODE"),
}
