package ru.calvovel.android.follows.shared;

public final class R {}
