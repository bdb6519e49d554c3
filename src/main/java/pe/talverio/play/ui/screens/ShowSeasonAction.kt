package pe.talverio.play.ui.screens

import androidx.compose.runtime.MutableIntState

/**
 * Selects a season in ShowDetailScreen when invoked.
 */
internal class ShowSeasonAction(
    private val s: Int,
    private val season: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // s is stored as given; no range check against the seasons happens here.
        season.intValue = s
    }
}
