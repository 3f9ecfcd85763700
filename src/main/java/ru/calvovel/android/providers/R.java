package ru.calvovel.android.providers;

public final class R
{
}
