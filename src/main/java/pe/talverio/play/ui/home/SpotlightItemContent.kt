package pe.talverio.play.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pe.talverio.play.Navigator
import pe.talverio.play.data.Episode
import pe.talverio.play.ui.components.EpisodeCard

/** Per-item body of the spotlight LazyRow. Remembers the nav-bound play action per item. */
class SpotlightItemContent(
    private val items: List<Episode>,
    private val nav: Navigator,
) {
    /** Shows the episode card for the item at [index]. */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val ep = items[index]
        // Keyed on nav and ep, this rebuilds the action only when either changes. Otherwise
        // EpisodeCard gets the same instance on every recomposition.
        val onPlay = remember(nav, ep) { PlayEpisodeAction(nav, ep) }
        EpisodeCard(episode = ep, onClick = onPlay)
    }
}
