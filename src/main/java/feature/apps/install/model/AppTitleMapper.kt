/*
 * Turns an AppInStore into its app's storeName, for joinToString transforms.
 */
package feature.apps.install.model

object AppTitleMapper : (AppInStore) -> CharSequence {
    override fun invoke(app: AppInStore) = app.ownApp.storeName
}
