package ru.calvovel.android.performance.sentry;

public final class R {
}
