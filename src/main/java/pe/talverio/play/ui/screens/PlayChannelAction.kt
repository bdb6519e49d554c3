package pe.talverio.play.ui.screens

import pe.talverio.play.Navigator
import pe.talverio.play.data.LiveChannel

/**
 * Starts playback of a live channel when invoked.
 */
internal class PlayChannelAction(
    private val nav: Navigator,
    private val channel: LiveChannel,
) : () -> Unit {
    override fun invoke() {
        // Plays the channel captured at construction, whatever the list shows when clicked.
        nav.playChannel(channel)
    }
}
