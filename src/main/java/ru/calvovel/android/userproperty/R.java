package ru.calvovel.android.userproperty;

public final class R {}
