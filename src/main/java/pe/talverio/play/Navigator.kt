package pe.talverio.play

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import pe.talverio.play.data.Episode
import pe.talverio.play.data.LiveChannel
import pe.talverio.play.data.Match

/**
 * Navegación con backstack propia.
 * - El tab seleccionado vive como estado; ir a un tab LIMPIA el stack.
 * - push/pop manejan pantallas de detalle encima del tab actual.
 */
class Navigator {
    /**
     * Top of the stack is the last element; empty means the tab's own screen is showing.
     */
    val stack = mutableStateListOf<Screen>()
    var tab: Tab by mutableStateOf(Tab.Home)
        private set

    fun push(screen: Screen) {
        stack.add(screen)
    }

    fun pop() {
        // No-op on an empty stack, so extra back presses cannot throw.
        if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
    }

    fun selectTab(t: Tab) {
        // Switching tabs, even to the current one, drops every pushed screen.
        stack.clear()
        tab = t
    }

    fun openShow(id: String) = push(Screen.ShowDetail(id))
    fun openCategory(id: String) = push(Screen.CategoryList(id))
    fun playChannel(c: LiveChannel) =
        push(Screen.Player(title = c.name, subtitle = c.nowTitle, url = c.streamUrl, isLive = true))
    fun playEpisode(e: Episode) =
        push(Screen.Player(title = e.showTitle, subtitle = "${e.title} · ${e.date}", url = e.videoUrl, isLive = false))
    fun playMatch(m: Match) =
        push(Screen.Player(title = m.title, subtitle = "${m.date} · ${m.time}", url = m.streamUrl, isLive = true))
}
