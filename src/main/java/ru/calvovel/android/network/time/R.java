package ru.calvovel.android.network.time;

public final class R {
}
