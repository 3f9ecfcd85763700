/*
 * Provides a mutable Kotlin view of a DebugCrashPreferences protobuf builder that holds a crash
 * record: a timestamp plus the thread name, stack trace, exception class and message. _create
 * wraps a builder, property assignments inside a DSL block write into it at once, and _build
 * returns the finished immutable message. Every assignment must therefore happen before _build is
 * called.
 */
package ru.calvovel.android.proto.proto

import com.google.protobuf.kotlin.ProtoDslMarker

object DebugCrashPreferencesKt {
    @Suppress("NAME_SHADOWING")
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: ru.calvovel.android.proto.proto.DebugCrashPreferences.Builder
    ) {
        /**
         * The companion factory is the only way to get a Dsl because the constructor is private.
         * It is published for inlining so inline builder functions in callers can reach it.
         */
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: ru.calvovel.android.proto.proto.DebugCrashPreferences.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): ru.calvovel.android.proto.proto.DebugCrashPreferences = _builder.build()

        /**
         * Stored as a raw Long, and no unit is enforced here. Leaving it unset yields 0.
         */
        var timestamp: kotlin.Long
            @JvmName("getTimestamp")
            get() = _builder.getTimestamp()
            @JvmName("setTimestamp")
            set(value) {
                _builder.setTimestamp(value)
            }
        fun clearTimestamp() {
            _builder.clearTimestamp()
        }

        var threadName: kotlin.String
            @JvmName("getThreadName")
            get() = _builder.getThreadName()
            @JvmName("setThreadName")
            set(value) {
                _builder.setThreadName(value)
            }
        fun clearThreadName() {
            _builder.clearThreadName()
        }

        /**
         * The whole stack trace is kept as one string, and it is written at whatever length the
         * caller passes. Clearing it yields the empty string.
         */
        var stackTrace: kotlin.String
            @JvmName("getStackTrace")
            get() = _builder.getStackTrace()
            @JvmName("setStackTrace")
            set(value) {
                _builder.setStackTrace(value)
            }
        fun clearStackTrace() {
            _builder.clearStackTrace()
        }

        var exceptionClassName: kotlin.String
            @JvmName("getExceptionClassName")
            get() = _builder.getExceptionClassName()
            @JvmName("setExceptionClassName")
            set(value) {
                _builder.setExceptionClassName(value)
            }
        fun clearExceptionClassName() {
            _builder.clearExceptionClassName()
        }

        var exceptionMessage: kotlin.String
            @JvmName("getExceptionMessage")
            get() = _builder.getExceptionMessage()
            @JvmName("setExceptionMessage")
            set(value) {
                _builder.setExceptionMessage(value)
            }
        fun clearExceptionMessage() {
            _builder.clearExceptionMessage()
        }
    }
}
