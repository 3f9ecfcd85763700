package ru.calvovel.android.eink;

public final class R {}
