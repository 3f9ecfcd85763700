package ru.calvovel.android.subsciption.freeze;

public final class R {}
