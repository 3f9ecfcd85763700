package ru.calvovel.android.pdfposition;

public final class R {
}
