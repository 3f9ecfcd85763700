package ru.calvovel.android.appmetricanalytics;

public final class R {
}
