package ru.calvovel.android.downloadedbook;

public final class R {}
