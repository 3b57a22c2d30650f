package feature.apps.install

import core.appgroups.TinkoffApp

/**
 * Pairs a device id with the configured apps installed on it.
 */
class TitledListEvent(val title: String, val entries: List<TinkoffApp>) : AppsAction
