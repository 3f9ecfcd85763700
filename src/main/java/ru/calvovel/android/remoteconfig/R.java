package ru.calvovel.android.remoteconfig;

public final class R {
}
