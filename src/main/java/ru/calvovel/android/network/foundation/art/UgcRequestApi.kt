/*
 * Declares an interface whose companion holds one path segment constant.
 */
package ru.calvovel.android.network.foundation.art

internal interface UgcRequestApi {
    companion object {
        const val UGC_PART_PATH = "ugc"
    }
}
