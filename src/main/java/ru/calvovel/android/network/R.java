package ru.calvovel.android.network;

public final class R {
}
