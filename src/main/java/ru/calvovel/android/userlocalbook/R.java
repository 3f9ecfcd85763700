package ru.calvovel.android.userlocalbook;

public final class R {}
