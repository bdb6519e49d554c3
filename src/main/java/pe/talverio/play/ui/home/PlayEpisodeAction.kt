/*
 * Wraps playing one episode as a no-argument function object, usable as a click handler.
 */
package pe.talverio.play.ui.home

import pe.talverio.play.Navigator
import pe.talverio.play.data.Episode

/** Plays [ep] through [nav]. */
internal class PlayEpisodeAction(private val nav: Navigator, private val ep: Episode) :
    () -> Unit {
    override fun invoke() = nav.playEpisode(ep)
}
