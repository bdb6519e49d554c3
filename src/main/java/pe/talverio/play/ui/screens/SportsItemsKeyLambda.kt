/*
 * Maps a lazy-list index to the key of the item there.
 */
package pe.talverio.play.ui.screens

internal class SportsItemsKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
