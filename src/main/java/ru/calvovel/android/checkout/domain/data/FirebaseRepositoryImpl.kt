/*
 * Sends non-fatal exceptions to Crashlytics and tags each one with a priority key taken from the
 * given type.
 */
package ru.calvovel.android.checkout.domain.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.checkout.domain.FirebaseRepository

class FirebaseRepositoryImpl(private val firebaseCrashlytics: FirebaseCrashlytics) :
    FirebaseRepository {
    override fun recordException(t: Throwable, type: FirebaseRepository.Type) {
        // The key is set before recording so that this report carries the priority.
        firebaseCrashlytics.setCustomKey("non_fatal_priority", type.value)
        firebaseCrashlytics.recordException(t)
    }
}
