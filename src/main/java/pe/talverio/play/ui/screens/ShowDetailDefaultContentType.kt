package pe.talverio.play.ui.screens

/**
 * Default content type for the list items in ShowDetailScreen: null for every item.
 */
object ShowDetailDefaultContentType : (Any) -> Any? {
    /**
     * Ignores its argument and returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any) = null
}
