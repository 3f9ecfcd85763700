/*
 * Forwards each entry to Crashlytics as "tag : message", dropping the priority and the throwable.
 */
package ru.calvovel.android.logger.loggersimpl

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ru.calvovel.android.logger.Priority

internal class FirebaseLogger : InternalLogger {
    override fun log(priority: Priority, tag: String, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().log("$tag : $message")
    }
}
