package ru.calvovel.android.customdebug.xmltocompose;

public final class R {}
