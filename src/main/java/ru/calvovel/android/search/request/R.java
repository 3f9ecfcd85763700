package ru.calvovel.android.search.request;

public final class R {}
