/*
 * Constant names for HTTP headers and query parameters used in requests. Header names are
 * case-insensitive in HTTP, so their mixed casing here has no effect, but the query parameter
 * names must match exactly.
 */
package ru.calvovel.android.network.foundation.utils

const val SESSION_ID_HEADER = "Session-Id"
const val UI_LANG_HEADER = "ui-language-code"
const val UI_CURRENCY = "Ui-Currency"
const val APP_ID_HEADER = "app-id"
const val APP_VERSION_HEADER = "App-Version"
const val ACCEPT_VERSION = "Accept-Version"
const val DEVICE_TYPE_HEADER = "Device-Type"
const val GALVENOR_DEVICE_UUID = "Galvenor-Device-UUID"
const val AB_TESTS_FLAG_HEADER = "Ab-Tests-Flags"
const val SUPER_SID_HEADER = "supersid"

const val CLIENT_HOST_HEADER = "client-host"
const val ADDITIONAL_TYPES_QUERY = "additional_type"
const val ART_GROUPS_QUERY = "art_groups"
