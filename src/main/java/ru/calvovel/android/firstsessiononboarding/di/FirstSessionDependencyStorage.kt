/*
 * Holds one process-wide onboarding dependency object, created thread-safely on the first read of
 * dependency.
 */
package ru.calvovel.android.firstsessiononboarding.di

object FirstSessionDependencyStorage {

    private val dependencyLazy = lazy { FirstSessionOnboardingDependency() }

    val dependency: FirstSessionOnboardingDependency by dependencyLazy
}
