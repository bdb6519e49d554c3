/*
 * Fills a lazy row with one item per match of a MatchesRow section, with null keys and null
 * content types, handing each index to MatchRowItem for drawing.
 */
package pe.talverio.play.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import pe.talverio.play.Navigator
import pe.talverio.play.data.HomeSection
import pe.talverio.play.data.Match

// Content of the matches row: one unkeyed item per match, rendered by [MatchRowItem].
internal class MatchRowContent(
    private val section: HomeSection,
    private val nav: Navigator,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Passing any other HomeSection kind makes this cast throw before any item is added.
        val matches: List<Match> = (section as HomeSection.MatchesRow).matches
        lazyRow.items(
            matches.size,
            null,
            MatchRowContentType(MatchRowNullContentType, matches),
            (composableLambdaInstance(802480018, true, MatchRowItem(matches, nav))
                as @Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
