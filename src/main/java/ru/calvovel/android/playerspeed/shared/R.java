package ru.calvovel.android.playerspeed.shared;

public final class R {
}
