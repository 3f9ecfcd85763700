package ru.calvovel.android.flipperdebug;

public final class R {}
