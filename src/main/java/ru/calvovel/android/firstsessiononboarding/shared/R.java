package ru.calvovel.android.firstsessiononboarding.shared;

public final class R {
}
