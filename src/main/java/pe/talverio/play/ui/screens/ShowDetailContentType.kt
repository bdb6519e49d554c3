package pe.talverio.play.ui.screens

/**
 * Maps a position in the ShowDetailScreen list to the content type of the item there.
 */
class ShowDetailContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Returns whatever contentType gives, null included; i must be a valid position in items.
     */
    override fun invoke(i: Int) = contentType(items[i])
}
