package ru.calvovel.android.dialogmanager;

public final class R {}
