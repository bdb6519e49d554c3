package pe.talverio.play.ui.home

import pe.talverio.play.Navigator
import pe.talverio.play.data.Episode

// Click action of an episode card: starts playback of the episode.
internal class HomeScreenEpisodeAction(
    private val nav: Navigator,
    private val episode: Episode,
) : Function0<Unit> {
    override fun invoke() {
        // The episode is fixed when the action is built, so another episode needs a new action.
        nav.playEpisode(episode)
    }
}
