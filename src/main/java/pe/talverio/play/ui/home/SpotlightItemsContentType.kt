package pe.talverio.play.ui.home

import pe.talverio.play.data.Episode

/** Maps an item index to the content type of that item. */
class SpotlightItemsContentType(
    private val contentType: (Episode) -> Any?,
    private val items: List<Episode>,
) : (Int) -> Any? {
    /**
     * Looks up by position in [items], so [index] must be below items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
