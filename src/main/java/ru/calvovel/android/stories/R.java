package ru.calvovel.android.stories;

public final class R {
    public static final class drawable {
        public static final int ic_refresh_white = 2131231884;
    }

    public static final class ViewIds {
        public static final int iv_list_story_item = 2131362786;
        public static final int storiesList = 2131402385;
        public static final int tv_title_story_item = 2131364160;
    }

    public static final class layout {
        public static final int store_list_item_stories = 2131559012;
        public static final int store_list_item_story = 2131559013;
    }
}
