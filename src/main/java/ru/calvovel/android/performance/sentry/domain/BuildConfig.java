package ru.calvovel.android.performance.sentry.domain;

/**
 * Build constants of the performance module that GetSentrySampleRateUseCase reads. The sample rate
 * is the fallback while no rate came from the remote config: 0.0, below the lowest enabled rate,
 * so Sentry sampling stays off until the remote config sets one (as PerformanceRepositoryImpl
 * also assumes).
 */
public final class BuildConfig {
  public static final double SENTRY_SAMPLE_RATE = 0.0;
}
