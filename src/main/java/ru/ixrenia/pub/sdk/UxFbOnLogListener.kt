package ru.ixrenia.pub.sdk

/**
 * Логгирование работы UXFB SDK.
 */

public interface UxFbOnLogListener {
    /**
     * Вызывается при регистрации события.
     *
     * @param message    сообщение
     */
    public fun uxFbOnLog(message: String)
}
