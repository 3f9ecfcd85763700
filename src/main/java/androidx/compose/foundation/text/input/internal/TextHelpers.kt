/*
 * Pairs two callbacks with empty bodies with a companion of stateless helpers. The helpers start
 * or extend StringBuilders and return either the full text or the builder itself for further
 * chaining. toSelectGesture is a nullable cast: it passes null through but throws
 * ClassCastException for any non-null value that is not a SelectGesture.
 */
package androidx.compose.foundation.text.input.internal

import android.database.sqlite.SQLiteException
import android.view.inputmethod.SelectGesture
import io.sentry.Scope
import io.sentry.Session
import kotlin.jvm.internal.Intrinsics
import rx.functions.Action1

internal class TextHelpers : Scope.a_2, Action1<Throwable> {

    // Intentionally does nothing.
    override fun a(session: Session?) {
    }

    // Errors are ignored.
    override fun call(e: Throwable?) {
    }

    companion object {

        @JvmStatic
        inline fun toSelectGesture(value: Any?) = value as SelectGesture?

        @JvmStatic
        inline fun appendClassName(type: Class<*>, tail: String): String {
            // The builder starts with tail and then adds the class's toString, so "x " with
            // String::class.java gives "x class java.lang.String".
            return StringBuilder(tail).append(type).toString()
        }

        @JvmStatic
        inline fun appendInt(builder: StringBuilder, toString: String, tail: Int): String {
            builder.append(toString)
            builder.append(tail)
            return builder.toString()
        }

        @JvmStatic
        fun startBuilder(e: SQLiteException?, name: String, toString: String): StringBuilder {
            // Fails with an exception that names the parameter given as name when e is null,
            // before any builder is created.
            Intrinsics.checkNotNullParameter(e, name)
            return StringBuilder(toString)
        }

        @JvmStatic
        inline fun buildMessage(separator1: String, type: Class<*>, separator2: String, name: String, separator3: String) =
            StringBuilder(separator1).append(type).append(separator2).append(name).append(separator3)
    }
}
