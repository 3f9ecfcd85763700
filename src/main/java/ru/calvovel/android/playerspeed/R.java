package ru.calvovel.android.playerspeed;

public final class R {
}
