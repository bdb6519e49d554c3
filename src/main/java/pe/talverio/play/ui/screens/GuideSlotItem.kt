package pe.talverio.play.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pe.talverio.play.Navigator
import pe.talverio.play.data.GuideSlot
import pe.talverio.play.data.LiveChannel

/**
 * Content of one guide slot row in GuideScreen; a click plays the channel.
 */
class GuideSlotItem(
    private val slots: List<GuideSlot>,
    private val nav: Navigator,
    private val ch: LiveChannel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The slot only decides what the row shows; the click does not depend on it.
        val slot = slots[index]
        // Keyed on nav and ch only, so every row in this list plays the same channel ch.
        val onClick = remember(nav, ch) { PlayChannelAction(nav, ch) }
        GuideRow(slot, onClick)
    }
}
