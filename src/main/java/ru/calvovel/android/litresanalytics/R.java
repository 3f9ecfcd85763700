package ru.calvovel.android.litresanalytics;

public final class R {
}
