package ru.calvovel.android.draftrebranding;

public final class R {
}
