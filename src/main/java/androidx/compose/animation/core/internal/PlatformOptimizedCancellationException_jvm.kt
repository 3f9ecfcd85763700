/*
 * Shared zero-length stack trace array for exceptions that skip capture.
 */
package androidx.compose.animation.core.internal

@JvmField
val emptyStackTrace = arrayOfNulls<StackTraceElement>(0)
