package ru.calvovel.android.analytic.defaultdata;

public final class R {
}
