package pe.talverio.play.ui.screens

/**
 * Maps a position in the day chip list of GuideScreen to the content type of the item there.
 */
class GuideDayContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Returns whatever contentType gives, null included; d must be a valid position in items.
     */
    override fun invoke(d: Int) = contentType(items[d])
}
