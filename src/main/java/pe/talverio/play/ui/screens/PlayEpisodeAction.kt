package pe.talverio.play.ui.screens

import pe.talverio.play.Navigator
import pe.talverio.play.data.Episode

/**
 * Starts playback of an episode when invoked.
 */
internal class PlayEpisodeAction(
    private val nav: Navigator,
    private val episode: Episode,
) : () -> Unit {
    override fun invoke() {
        // Plays the episode captured at construction, whatever the list shows when clicked.
        nav.playEpisode(episode)
    }
}
