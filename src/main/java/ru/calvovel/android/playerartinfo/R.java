package ru.calvovel.android.playerartinfo;

public final class R {
}
