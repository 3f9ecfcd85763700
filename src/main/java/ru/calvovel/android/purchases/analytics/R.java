package ru.calvovel.android.purchases.analytics;

public final class R {
}
