package ru.calvovel.android.viewedpopups;

public final class R {}
