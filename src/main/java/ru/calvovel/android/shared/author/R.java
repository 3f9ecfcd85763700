package ru.calvovel.android.shared.author;

public final class R {

    public static final class drawable {
        public static final int author_in_genres_item_background = 2131230899;
    }

    public static final class Ids2 {
        public static final int authorAvatarImageView = 2131361939;
        public static final int authorFollowersCountTextView = 2131361941;
        public static final int authorFollowersTextView = 2131361942;
        public static final int authorNameTextView = 2131361943;
        public static final int authorsRecyclerView = 2131361946;
        public static final int titleAuthorsInGenresButton = 2131363811;
    }

    public static final class layout {
        public static final int list_item_author_in_genres = 2131558729;
        public static final int list_item_authors_in_genres = 2131558730;
    }
}
