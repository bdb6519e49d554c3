package pe.talverio.play.ui.screens

/**
 * Maps a position in the day chip list of GuideScreen to the key of the item there.
 */
class GuideDayKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * d is a position in items; one outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override fun invoke(d: Int) = key(items[d])
}
