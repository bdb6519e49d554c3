package pe.talverio.play.ui.screens

/** Returns no content type for any item. */
internal object SportsItemsNullContentTypeLambda : (Any?) -> Any? {
    /**
     * A constant null puts every item under one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
