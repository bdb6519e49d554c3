package pe.talverio.play.ui.screens

/** Returns no key or content type for any item. */
internal object SportsItemsNullKeyLambda : (Any?) -> Any? {
    /**
     * A null key leaves the lazy list to key items by position.
     */
    override fun invoke(item: Any?): Any? = null
}
