/*
 * Options value with one shared instance, whose equality and hash take no instance state into
 * account.
 */
package ads.client;

import java.util.Arrays;

import api.ServiceApi;
import common.EqualityUtils;

public final class DefaultOptions implements ServiceApi.Options {

    /**
     * Shared default instance.
     */
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DefaultOptions)) {
            return false;
        }
        // Every compared pair is null against null, so the result is the same for any two
        // DefaultOptions.
        return EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null)
                && EqualityUtils.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // A fixed array gives the same hash for every instance, in line with the type-only
        // equality above.
        return Arrays.hashCode(new Object[] { Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
    }
}
