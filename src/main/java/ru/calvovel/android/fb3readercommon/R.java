package ru.calvovel.android.fb3readercommon;

public final class R {}
