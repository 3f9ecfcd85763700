/*
 * Maps a "catalit-banners" XML root whose inline "banner" elements form the result list. Unknown
 * elements are ignored, and containsResult reports whether the list was set.
 */
package ru.calvovel.android.network.catalit;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.models.Banner;

@Root(name = "catalit-banners", strict = false)
public class BannersResponse extends CatalitResponse {

    @ElementList(entry = "banner", inline = true)
    private List<Banner> mBanners;

    public List<Banner> getResults() {
        return mBanners;
    }

    @Override
    public boolean containsResult() {
        return mBanners != null;
    }
}
