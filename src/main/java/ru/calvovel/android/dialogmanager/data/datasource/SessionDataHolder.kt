package ru.calvovel.android.dialogmanager.data.datasource

/**
 * Per-session flags that onEndSession resets.
 */
class SessionDataHolder() {
    var firstStart = false

    fun onEndSession(){
        // Reset so the next session starts with firstStart false again.
        firstStart = false
    }
}
