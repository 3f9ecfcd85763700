package ru.ixrenia.pub.sdk

/**
 * Правило запуска опроса: на каком событии жизненного цикла activity становится текущей для SDK.
 */
public enum class UxFbLifecycleRule {
    ON_START,
    ON_RESUME,
}
