/*
 * Event carrying account details: appleId, names, passwordToken and directoryServiceId.
 */
package feature.apps.install

data class Init(
    val appleId: String,
    val firstName: String,
    val lastName: String,
    val passwordToken: String,
    val directoryServiceId: String,

    ) : AppsEvent
