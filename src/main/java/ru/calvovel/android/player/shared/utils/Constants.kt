/*
 * Declares shared string constants; the three public ones are brace-wrapped template tokens.
 */
package ru.calvovel.android.player.shared.utils

internal const val DOWNLOAD_INTERACTOR_SCOPE = "download_interactor_scope"
internal const val PLAYER_LOGGER_TAG = "player_x"
const val MD5_TEMPLATE = "{md5}"
const val TIMESTAMP_TEMPLATE = "{timestamp}"
const val SID_TEMPLATE = "{sid}"
