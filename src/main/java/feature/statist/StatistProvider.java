/*
 * Supplies the Storage, Network and Tracker modules of the statist SDK; each implementation
 * decides how those instances are created or shared.
 */
package feature.statist;

import lib.statist.sdk.internal.component.module.network.api.Network;
import lib.statist.sdk.internal.component.module.storage.api.Storage;
import lib.statist.sdk.internal.component.module.tracker.api.Tracker;

public interface StatistProvider {

    Storage provideStorage();

    Network provideNetwork();

    Tracker provideTracker();

}
