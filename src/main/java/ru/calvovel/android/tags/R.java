package ru.calvovel.android.tags;

public final class R {
    public static final class id {
        public static final int tagsRecyclerView = 2131363645;
        public static final int titleTagsButton = 2131363815;
    }

    public static final class layout {
        public static final int list_item_tag = 2131558822;
        public static final int list_item_tags = 2131558823;
    }

    public static final class style {
        public static final int Theme_Litres_TextAppearance_Title2 = 2132017997;
    }
}
