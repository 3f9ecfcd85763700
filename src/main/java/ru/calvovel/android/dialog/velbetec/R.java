package ru.calvovel.android.dialog.velbetec;

public final class R {}
