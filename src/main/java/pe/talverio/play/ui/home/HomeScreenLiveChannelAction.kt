package pe.talverio.play.ui.home

import pe.talverio.play.Navigator
import pe.talverio.play.data.LiveChannel

// Click action of a live channel card: starts playback of the channel.
internal class HomeScreenLiveChannelAction(
    private val nav: Navigator,
    private val channel: LiveChannel,
) : Function0<Unit> {
    override fun invoke() {
        // The channel is fixed when the action is built, so another channel needs a new action.
        nav.playChannel(channel)
    }
}
