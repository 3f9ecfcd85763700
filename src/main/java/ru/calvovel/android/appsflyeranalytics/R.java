package ru.calvovel.android.appsflyeranalytics;

public final class R {
}
