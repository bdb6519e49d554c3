/*
 * Sealed destinations, each carrying its screen's arguments, such as the player's url and live
 * flag.
 */
package pe.talverio.play

sealed interface Screen {
    data object Search : Screen
    data class CategoryList(val categoryId: String) : Screen
    data object Guide : Screen
    data class Player(val title: String, val subtitle: String, val url: String, val isLive: Boolean) : Screen
    data class ShowDetail(val showId: String) : Screen
}
