/*
 * Reports non-fatal throwables to Firebase Crashlytics and tags each report with a priority custom
 * key taken from the given type.
 */
package ru.calvovel.android.checkout.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.checkout.domain.repository.FirebaseRepository

class FirebaseRepositoryImpl(
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : FirebaseRepository {

    override fun recordException(t: Throwable, type: FirebaseRepository.Type) {
        firebaseCrashlytics.apply {
            // The key is set before recording so this report carries it, and it stays set for
            // later reports until overwritten.
            setCustomKey("non_fatal_priority", type.value)
            recordException(t)
        }
    }
}
