package pe.talverio.play.ui.screens

import pe.talverio.play.Navigator
import pe.talverio.play.data.Show

/**
 * Opens the detail screen of a show when invoked.
 */
internal class OpenShowAction(
    private val nav: Navigator,
    private val show: Show,
) : () -> Unit {
    override fun invoke() {
        // Only the show's id is passed on, not the Show itself.
        nav.openShow(show.id)
    }
}
