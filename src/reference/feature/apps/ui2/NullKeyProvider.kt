package feature.apps.ui2

// Yields null for every item.
object NullKeyProvider : Function1<Any?, Any?> {
  /**
   * Null tells the lazy list to fall back to positional keys.
   */
  override fun invoke(it: Any?): Any? = null
}
