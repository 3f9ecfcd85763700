package ru.calvovel.android.reader.readernew.ads

/** The reader toolbar badge: free pages left to read, or days left without ads. */
data class FreePagesIndicator(val type: Type, val value: Int) {
    enum class Type {
        FREE_PAGES_LEFT,
        ADS_FREE_DAYS,
    }
}
