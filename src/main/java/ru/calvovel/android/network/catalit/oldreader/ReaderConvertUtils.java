/*
 * Copies notes between SelectionNote and ReaderSelectionNote by serializing one to JSON and
 * reading it back as the other. Only fields whose JSON names match carry over.
 */
package ru.calvovel.android.network.catalit.oldreader;

import com.google.gson.Gson;

import java.util.List;

import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;

/**
 * Converts notes between the app model and the reader model through a Gson round trip.
 */
public class ReaderConvertUtils {

    /**
     * Inserts the converted items at indexes 0 to n-1, so they keep source order and land ahead of
     * anything already in the target list. The source list is not changed.
     */
    public static void invertObjectsToReader(List<SelectionNote> list, List<ReaderSelectionNote> readerAPISelectionNotes) {
        for (int i = 0; i < list.size(); i++) {
            Gson gson = new Gson();
            String json = gson.toJson(list.get(i));
            readerAPISelectionNotes.add(i, gson.fromJson(json, ReaderSelectionNote.class));
        }
    }

    /**
     * Applies the same insertion rule in the other direction and produces SelectionNote objects.
     */
    public static void invertObjectsToLocal(List<ReaderSelectionNote> list, List<SelectionNote> readerAPISelectionNotes) {
        for (int i = 0; i < list.size(); i++) {
            Gson gson = new Gson();
            String json = gson.toJson(list.get(i));
            readerAPISelectionNotes.add(i, gson.fromJson(json, SelectionNote.class));
        }
    }

    /**
     * Each call builds a new object, so later edits to the result leave the argument untouched;
     * markAsDeleted relies on this when it flags only the copy.
     */
    public static ReaderSelectionNote getInversionNote(SelectionNote selectionNote) {
        Gson gson = new Gson();
        String json = gson.toJson(selectionNote);
        return gson.fromJson(json, ReaderSelectionNote.class);
    }

    public static SelectionNote getInversionNote(ReaderSelectionNote readerSelectionNote) {
        Gson gson = new Gson();
        String json = gson.toJson(readerSelectionNote);
        return gson.fromJson(json, SelectionNote.class);
    }

}
