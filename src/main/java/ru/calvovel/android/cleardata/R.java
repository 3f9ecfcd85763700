package ru.calvovel.android.cleardata;

public final class R {}
