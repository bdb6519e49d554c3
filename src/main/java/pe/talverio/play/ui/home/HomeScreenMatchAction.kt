package pe.talverio.play.ui.home

import pe.talverio.play.Navigator
import pe.talverio.play.data.Match

// Click action of a match card: starts playback of the match.
internal class HomeScreenMatchAction(
    private val nav: Navigator,
    private val match: Match,
) : Function0<Unit> {
    override fun invoke() {
        // The match is fixed when the action is built, so another match needs a new action.
        nav.playMatch(match)
    }
}
