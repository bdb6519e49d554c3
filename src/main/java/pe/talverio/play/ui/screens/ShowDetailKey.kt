package pe.talverio.play.ui.screens

/**
 * Maps a position in the ShowDetailScreen list to the key of the item there.
 */
class ShowDetailKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * i must be within items; lazy lists require that the key function give distinct keys.
     */
    override fun invoke(i: Int) = key(items[i])
}
