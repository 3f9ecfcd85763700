package ru.calvovel.android.analytic.manager;

public final class R {
}
