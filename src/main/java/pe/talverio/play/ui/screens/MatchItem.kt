/*
 * Renders one lazy-list row: takes the Match at the given index and shows it as a full-width,
 * padded MatchCard whose click runs HomeScreenMatchAction with the navigator and that match.
 */
package pe.talverio.play.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pe.talverio.play.Navigator
import pe.talverio.play.data.Match
import pe.talverio.play.ui.components.MatchCard
import pe.talverio.play.ui.home.HomeScreenMatchAction

internal class MatchItem(
    private val items: List<Match>,
    private val nav: Navigator,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val m = items[index]
        // Keying remember on nav and the match keeps one click handler across recompositions and
        // builds a new one only when either changes.
        MatchCard(
            match = m,
            onClick = remember(nav, m) { HomeScreenMatchAction(nav, m) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
