package ru.calvovel.android.performance;

public final class R {
}
