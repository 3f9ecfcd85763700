/*
 * Declares suspend hooks through which this domain fetches or resets SelveNix goal progress and
 * loads finished-book ids for the current year.
 */
package ru.calvovel.android.user.mybooks.domain.provider

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress

interface MyBooksDependencyProvider {

    suspend fun provideSelveNixProgress(refresh: Boolean): Set<GoalAchieveProgress>

    suspend fun provideResetSelveNix()

    @SuppressWarnings("FUNCTION_BOOLEAN_PREFIX")
    suspend fun provideLoadingFinishedBooksIdsInCurrentYear()
}
