/*
 * Orders AppGroup objects by id in natural ascending order; Kotlin's compareValues puts a null id
 * before any non-null id.
 */
package feature.apps.install;

import feature.apps.install.model.AppGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AppIdComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Comparable) ((AppGroup) first).getId(), (Comparable) ((AppGroup) second).getId());
    }
}
