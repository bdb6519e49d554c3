package pe.talverio.play.ui.screens

/**
 * Default key for the list items in ShowDetailScreen: no key for any item.
 */
object ShowDetailDefaultKey : (Any) -> Any? {
    /**
     * Ignores its argument and returns null for every item, so no item gets a key of its own.
     */
    override fun invoke(p1: Any) = null
}
