package ru.calvovel.android.core.utils.extensions

import okhttp3.Response

/**
 * The response body as text, read from a peeked copy so the body itself stays unread for the
 * response's consumer.
 */
fun Response.bodyToString(): String = peekBody(Long.MAX_VALUE).string()
