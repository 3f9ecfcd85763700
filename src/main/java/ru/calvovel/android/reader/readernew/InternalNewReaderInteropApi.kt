/*
 * Declares an opt-in marker: any use of a function, class or property carrying it fails to compile
 * unless the caller opts in, because the level is ERROR rather than a warning.
 */
package ru.calvovel.android.reader.readernew

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Маркер API моста между legacy читалкой и новой Compose-читалкой.
 */
@RequiresOptIn(
    message = "Это interop API между legacy ReaderPresenter и новой Compose-читалкой. " +
            "Использовать разрешено ТОЛЬКО из ReaderBridgeImpl — единственной точки интеропа. " +
            "Из любых других мест прямые вызовы запрещены: ходи через ReaderBridge.",
    level = RequiresOptIn.Level.ERROR
)
/**
 * BINARY retention stores the marker in compiled class files, so the opt-in check still applies to
 * code in other modules, though reflection cannot see it at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class InternalNewReaderInteropApi
