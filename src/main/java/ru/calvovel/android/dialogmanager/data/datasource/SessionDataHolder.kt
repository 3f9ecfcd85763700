package ru.calvovel.android.dialogmanager.data.datasource

/**
 * Per-session flags that onEndSession resets.
 */
class SessionDataHolder() {
    var firstStart = false

    /**
     * Session data by its type.
     */
    private val sessionData = mutableMapOf<Class<*>, Any>()

    /**
     * The session's value of type T, or null when none is held.
     */
    inline fun <reified T : Any> get(): T? = get(T::class.java)

    fun <T : Any> get(type: Class<T>): T? = sessionData[type]?.let { type.cast(it) }

    fun onEndSession(){
        // Reset so the next session starts with firstStart false again.
        firstStart = false
        sessionData.clear()
    }
}
