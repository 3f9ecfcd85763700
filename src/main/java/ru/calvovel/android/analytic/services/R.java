package ru.calvovel.android.analytic.services;

public final class R {
}
