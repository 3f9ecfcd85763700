package ru.calvovel.android.network.intersection;

public final class R {
}
