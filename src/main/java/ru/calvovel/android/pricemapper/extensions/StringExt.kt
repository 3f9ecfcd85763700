package ru.calvovel.android.pricemapper.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.calvovel.android.core.utils.extensions.CATALIT_DATE_PATTERN

/** Parses a catalit date ("yyyy-MM-dd HH:mm:ss"); null when the text doesn't parse. */
fun String.toCatalitDate(): Date? =
    runCatching { SimpleDateFormat(CATALIT_DATE_PATTERN, Locale.getDefault()).parse(this) }.getOrNull()
