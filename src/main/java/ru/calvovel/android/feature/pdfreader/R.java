package ru.calvovel.android.feature.pdfreader;

public final class R {}
