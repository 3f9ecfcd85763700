package ru.calvovel.android.currency;

public final class R {}
