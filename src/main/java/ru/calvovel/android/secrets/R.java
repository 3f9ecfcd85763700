package ru.calvovel.android.secrets;

public final class R {}
