/*
 * Maps an index to the key the given function assigns that Show.
 */
package pe.talverio.play.ui.screens

import pe.talverio.play.data.Show

internal class SportsShowItemsKeyLambda(
    private val key: (Show) -> Any,
    private val items: List<Show>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
