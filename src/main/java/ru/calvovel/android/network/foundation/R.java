package ru.calvovel.android.network.foundation;

public final class R {
}
