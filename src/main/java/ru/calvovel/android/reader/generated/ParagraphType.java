package ru.calvovel.android.reader.generated;

/**
 * Kind of a laid-out paragraph
 */
public enum ParagraphType {
    TEXT_PARAGRAPH,
    IMAGE_PARAGRAPH,
    BLOCK_PARAGRAPH;
}
