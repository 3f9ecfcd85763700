package ru.calvovel.android.network.base;

public final class R {
}
