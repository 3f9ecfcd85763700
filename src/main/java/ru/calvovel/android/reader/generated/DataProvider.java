package ru.calvovel.android.reader.generated;

/**
 * Gives the engine the folders it reads the book's binaries from and writes its parser files to
 */
public abstract class DataProvider {
    public abstract String pathForBinaries();

    public abstract String pathForParserFiles();
}
