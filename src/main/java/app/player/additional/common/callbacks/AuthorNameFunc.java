package app.player.additional.common.callbacks;

import ru.calvovel.android.core.models.Author;

import rx.functions.Func1;

/**
 * The author's full name for a comma list; an empty full name gives "" (as the built
 * player.shared TextUtils.formatAuthorName).
 */
public final class AuthorNameFunc implements Func1<Author, String> {

    public static final AuthorNameFunc INSTANCE = new AuthorNameFunc();

    private AuthorNameFunc() {
    }

    @Override
    public String call(Author author) {
        final StringBuilder builder = new StringBuilder();
        if (!android.text.TextUtils.isEmpty(author.getFullName())) {
            builder.append(author.getFullName());
            builder.append(" ");
        }
        return builder.toString().trim();
    }
}
