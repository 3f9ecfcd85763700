package ru.calvovel.android.readeronboarding;

public final class R {}
