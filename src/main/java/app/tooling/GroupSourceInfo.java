/*
 * Plain data holder that pairs naming and key data with a LocationSourceInformation list and an
 * optional ParameterSourceInformation list. It has no behavior beyond storing constructor
 * arguments.
 */
package app.tooling;

import androidx.compose.runtime.tooling.LocationSourceInformation;
import androidx.compose.runtime.tooling.ParameterSourceInformation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupSourceInfo {
    /**
     * This is the only non-final field, and the constructor does not assign it, so it starts at 0
     * and may be set after construction.
     */
    public int position;

    @Nullable
    public final String name;

    @Nullable
    public final String fileName;
    public final int key;

    /**
     * Annotated NotNull, while parameters and the two strings are Nullable. The constructor stores
     * every argument without checking it.
     */
    @NotNull
    public final List<LocationSourceInformation> locations;
    public final int offset;

    @Nullable
    public final List<ParameterSourceInformation> parameters;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public GroupSourceInfo(@Nullable String name, @Nullable String fileName, int key, @NotNull List<LocationSourceInformation> locations, int offset, @Nullable List<ParameterSourceInformation> parameters, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.fileName = fileName;
        this.key = key;
        this.locations = locations;
        this.offset = offset;
        this.parameters = parameters;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
