/*
 * Renders one lazy-list row: the Show at the given index as a PosterCard whose click runs
 * OpenShowAction.
 */
package pe.talverio.play.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import pe.talverio.play.Navigator
import pe.talverio.play.data.Show
import pe.talverio.play.ui.components.PosterCard

internal class ShowItem(
    private val items: List<Show>,
    private val nav: Navigator,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val show = items[index]
        // The handler is remembered per navigator and show, so it is rebuilt only when one
        // changes.
        PosterCard(
            show = show,
            onClick = remember(nav, show) { OpenShowAction(nav, show) },
        )
    }
}
