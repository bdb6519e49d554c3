package pe.talverio.play.ui.screens

/**
 * Default content type for the guide slots in GuideScreen: null for every item.
 */
object GuideSlotDefaultContentType : (Any) -> Any? {
    /**
     * Ignores its argument and returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any) = null
}
