package ru.calvovel.android.solnovio;

public final class R {
}
