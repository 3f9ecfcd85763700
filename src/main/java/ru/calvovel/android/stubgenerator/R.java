package ru.calvovel.android.stubgenerator;

public final class R {}
