/*
 * Builds the bundle for auth deeplinks from path segments. The second segment must parse as a user
 * id, or the whole link yields null. Later segments can add a book action with an id and an open
 * flag, or a my-books action. The first segment is stored under the ONE_TIME_SID key, and fewer
 * than two segments give a bundle holding only the auth authority.
 */
package ru.calvovel.android.utils.redirect.legacy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkPathSegmentDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkExtraKey;

public class DeeplinkForAuthParser {

    @Nullable
    public static Bundle getDeepLinkBundleFromAuthDeeplink(List<String> pathSegments) {
        Bundle result = new Bundle();

        result.putString(
                DeeplinkExtraKey.AUTHORITY.getKey(),
                DeeplinkAuthorityDomain.AUTH.getValue()
        );

        if (pathSegments.size() < 2) {
            // not enough segments
            return result;
        }

        String userIdStr = pathSegments.get(1);
        Long userId = null;
        try {
            // A non-numeric second segment leaves userId null, which makes the result null below.
            userId = Long.parseLong(userIdStr);
        } catch (NumberFormatException ignored) {
        }
        if (userId != null) {
            result.putLong(DeeplinkExtraKey.USER_ID.getKey(), userId);

            // Example: [s, 42, book, 7, open], where book and open stand for the BOOK and OPEN
            // values, gives USER_ID 42, the action type, ID 7 and the open flag. A sixth segment
            // drops only the open flag.
            if (pathSegments.size() >= 4 &&
                    pathSegments.get(2).equalsIgnoreCase(DeeplinkActionTypeDomain.BOOK.getValue())) {
                result.putString(DeeplinkExtraKey.ACTION_TYPE.getKey(), pathSegments.get(2));
                result.putString(DeeplinkExtraKey.ID.getKey(), pathSegments.get(3));

                if (pathSegments.size() == 5 &&
                        pathSegments.get(4).equalsIgnoreCase(DeeplinkPathSegmentDomain.OPEN.getValue())) {
                    result.putBoolean(DeeplinkExtraKey.OPEN.getKey(), true);
                }
            } else if (pathSegments.size() == 4 && pathSegments.get(3)
                    .equalsIgnoreCase(DeeplinkActionTypeDomain.MY_BOOKS.getValue())) {
                // The my-books action is read only when exactly four segments exist and the third
                // is not the book action.
                result.putString(DeeplinkExtraKey.ACTION_TYPE.getKey(), pathSegments.get(3));
            }
        } else {
            result = null;
        }

        // The first segment is stored only when the user id parsed.
        if (result != null) {
            result.putString(DeeplinkExtraKey.ONE_TIME_SID.getKey(), pathSegments.get(0));
        }

        return result;
    }
}
