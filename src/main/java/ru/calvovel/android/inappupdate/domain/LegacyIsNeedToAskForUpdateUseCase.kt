package ru.calvovel.android.inappupdate.domain

/**
 * Decides whether to prompt for an in-app update, at most once per 7 days.
 */
interface LegacyIsNeedToAskForUpdateUseCase {
    /**
     * Checks whether the app needs to ask for an update or not.
     * @return True if the app needs to ask for an update, false otherwise.
     */
    operator fun invoke(): Boolean
}
