package ru.calvovel.android.dataloader;

public final class R {
}
