/*
 * Maps an index to mapper's result for items[index].
 */
package feature.apps.ui2

class IndexedItemMapper<T>(
    private val mapper: Function1<T, Any?>,
    private val items: List<T>
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = mapper.invoke(this@IndexedItemMapper.items[index])
}
