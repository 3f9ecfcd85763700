/*
 * Builds SharedPreferences through a caller-supplied factory and retries when the factory fails or
 * returns null, carrying an attempt count from call to call. getPreferences starts the count at
 * zero, and each retry goes through owner.getPreferencesWithRetry, so the owner decides how
 * attempts chain.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences

/**
 * Получение [SharedPreferences] в [Context] с несколькими попытками.
 *
 * Если попытка получить [SharedPreferences] неуспешна, то после нескольких попыток очищаем данные [SharedPreferences] и пытаемся получить снова.
 * При достижении лимита попыток возвращается null.
 *
 */
object SharedPreferencesRetry {
    private const val TAG = "SPTry"
    private const val MAXTRY_SP = 10
    private const val MINCOUNT_TRYFORCLEAR_SP = 3

    @JvmStatic
    fun getPreferences(
        owner: PreferencesOwner,
        context: Context,
        nameOfSP: String,
        createRules: () -> SharedPreferences?
    ) = owner.getPreferencesWithRetry(context, nameOfSP, 0, createRules)

    @JvmStatic
    fun getPreferencesWithRetry(
        owner: PreferencesOwner,
        context: Context,
        nameOfSP: String,
        tryCount: Int,
        createRules: () -> SharedPreferences?
    ): SharedPreferences? {
        val newTryCount = tryCount + 1
        if (newTryCount > 1) Logger2.log(TAG, "count of try - $newTryCount")
        // The limit is reached when the incremented count equals MAXTRY_SP; for example, tryCount
        // 9 becomes 10 and yields null without calling createRules.
        return if (MAXTRY_SP == newTryCount) {
            null
        } else {
            // runCatching keeps an exception thrown by the factory from escaping; the failure is
            // only logged and leads to a retry.
            val result = kotlin.runCatching { createRules() }

            if (result.isFailure) {
                Logger2.log(TAG, result.exceptionOrNull().toString())
                // Clearing starts from the fourth attempt, because the count must exceed
                // MINCOUNT_TRYFORCLEAR_SP; if the clear itself fails, that failure is logged and
                // not thrown.
                if (newTryCount > MINCOUNT_TRYFORCLEAR_SP) {
                    val clearPreferencesResult = kotlin.runCatching {
                        context.getSharedPreferences(context.packageName + nameOfSP, Context.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .apply()
                    }
                    if (clearPreferencesResult.isFailure) {
                        Logger2.log(TAG, clearPreferencesResult.exceptionOrNull().toString())
                    }
                }
            }
            result.getOrNull() ?: owner.getPreferencesWithRetry(
                context, nameOfSP,
                newTryCount,
                createRules
            )
        }

    }

}
