package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.LazyThreadSafetyMode

/**
 * Отложенная загрузка Context.
 *
 * Используем [LazyThreadSafetyMode.SYNCHRONIZED], чтобы инициализация была потокобезопасной.
 * Можно пользоваться в любом потоке (например, в корутине или [kotlin.concurrent.thread]),
 * но для первого доступа логика выполнится в потоке, из которого он происходит.
 */
object AppInfo {

    /**
     * Отложенная инициализация Context через [ContextResolver2].
     * Гарантирует, что поиск контекста выполняется только при первом обращении.
     */
    private val appContext: Lazy<Context> =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = ContextResolver2)

    /**
     * Возвращает читаемое имя приложения (Label).
     * Если applicationLabel пустой (Blank), то результат packageName.
     */
    val appLabel: String
        get() {
            // Every access asks the PackageManager again; the label is not cached.
            val applicationLabel = appContext.value.packageManager
                .getApplicationLabel(appContext.value.applicationInfo)
            // A blank label, such as an empty or whitespace-only one, falls back to the package
            // name, so the result is never blank.
            if (!applicationLabel.isBlank()) {
                return applicationLabel.toString()
            }
            return appContext.value.packageName
        }

    /**
     * Отложенная загрузка идентификатора приложения.
     */
    private val appId: Lazy<String> =
        lazy(initializer = AppIdResolver)

    /**
     * The explicit JVM name keeps Java callers on getAppId(); the value is worked out once, on the
     * first call.
     */
    @JvmName("getAppId")
    fun getAppId(): String = appId.value
}
