package ru.calvovel.android.fb3reader;

public final class R {}
