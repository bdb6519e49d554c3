package pe.talverio.play.ui.home

import pe.talverio.play.data.Episode

/** Default `items` content type: `null` for every item. */
class SpotlightItemsDefaultContentType : (Episode) -> Any? {
    /**
     * A constant null puts every item under one shared content type.
     */
    override fun invoke(item: Episode): Any? = null
}
