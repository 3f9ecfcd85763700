package ru.calvovel.android.serialization;

public final class R {
}
