package pe.talverio.play.ui.home

import pe.talverio.play.data.Episode

/** Maps an item index to the key of that item. */
class SpotlightItemsKey(
    private val key: (Episode) -> Any,
    private val items: List<Episode>,
) : (Int) -> Any {
    /**
     * [index] must lie in 0 until items.size. The keys returned must be distinct across items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
