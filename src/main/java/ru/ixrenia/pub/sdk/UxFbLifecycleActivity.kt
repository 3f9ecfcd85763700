package ru.ixrenia.pub.sdk

/**
 * Аннотация устанавливающая правило запуска опроса для [ComponentActivity].
 *
 * @property lifecycleRule правило запуска опроса
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class UxFbLifecycleActivity(val lifecycleRule: UxFbLifecycleRule)
