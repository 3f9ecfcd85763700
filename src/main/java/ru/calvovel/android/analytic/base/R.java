package ru.calvovel.android.analytic.base;

public final class R {
}
