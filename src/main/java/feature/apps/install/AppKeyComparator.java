/*
 * Sorts AppInStore objects by a Version parsed from the bundle short version string in each app's
 * store metadata. Both arguments go through the same null-guarded lookup before the two versions
 * are compared.
 */
package feature.apps.install;

import java.util.Comparator;

import feature.apps.data.store.Metadata;
import feature.apps.data.store.StoreItem;
import feature.apps.data.store.SuccessResult;
import feature.apps.install.model.AppInStore;
import feature.apps.install.model.Version;
import feature.apps.install.model.VersionParser;

import kotlin.comparisons.ComparisonsKt;

// Orders apps by their store version, highest first; apps without a version compare as null.
public final class AppKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AppInStore secondApp = (AppInStore) second;
        SuccessResult secondStore = secondApp.getStore();
        StoreItem secondItem;
        Metadata secondMetadata;
        String secondVersionString;
        Version secondVersion;
        // A null store, store item, metadata or version string at any step gives a null version,
        // and VersionParser is not called.
        if (secondStore != null && (secondItem = secondStore.getStoreItem()) != null && (secondMetadata = secondItem.getMetadata()) != null && (secondVersionString = secondMetadata.getBundleShortVersionString()) != null) {
            secondVersion = VersionParser.parse(secondVersionString);
        } else {
            secondVersion = null;
        }
        AppInStore firstApp = (AppInStore) first;
        SuccessResult firstStore = firstApp.getStore();
        StoreItem firstItem;
        Metadata firstMetadata;
        String firstVersionString;
        Version firstVersion;
        if (firstStore != null && (firstItem = firstStore.getStoreItem()) != null && (firstMetadata = firstItem.getMetadata()) != null && (firstVersionString = firstMetadata.getBundleShortVersionString()) != null) {
            firstVersion = VersionParser.parse(firstVersionString);
        } else {
            firstVersion = null;
        }
        // Passing second before first reverses the natural Version order. Because compareValues
        // ranks null lowest, an app with no version sorts after every app that has one. For
        // example, if second has a null version and first has v, compareValues(null, v) is
        // negative, so first comes first.
        return ComparisonsKt.compareValues((Comparable) secondVersion, (Comparable) firstVersion);
    }
}
