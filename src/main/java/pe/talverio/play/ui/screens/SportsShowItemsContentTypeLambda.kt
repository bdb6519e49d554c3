/*
 * Maps an index to the content type the given function assigns that Show.
 */
package pe.talverio.play.ui.screens

import pe.talverio.play.data.Show

internal class SportsShowItemsContentTypeLambda(
    private val contentType: (Show) -> Any?,
    private val items: List<Show>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
