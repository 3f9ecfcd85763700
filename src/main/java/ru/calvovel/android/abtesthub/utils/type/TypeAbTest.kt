package ru.calvovel.android.abtesthub.utils.type

/**
 * Which service decides a test: the backend AB hub (numeric ids, on/off groups) or AppMetrica's
 * Varioqub (named flags that may carry values).
 */
enum class TypeAbTest {
    HUB,
    APP_METRICA
}
