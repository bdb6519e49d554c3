/*
 * Renders one poster cell of a lazy grid: the position picks a show from shows, and a click opens
 * that show through nav.
 */
package pe.talverio.play.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import pe.talverio.play.Navigator
import pe.talverio.play.data.Show
import pe.talverio.play.ui.components.PosterCard

/**
 * Content of one poster in PosterGrid; a click opens the show.
 */
class PosterItem(
    private val shows: List<Show>,
    private val nav: Navigator,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        val show = shows[index]
        // Keyed on nav and show, so the remembered action is rebuilt when the cell shows another
        // show.
        val onClick = remember(nav, show) { OpenShowAction(nav, show) }
        PosterCard(show, onClick, Modifier.fillMaxWidth())
    }
}
