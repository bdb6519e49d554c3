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
        // Throws ClassCastException unless the section is a MatchesRow.
        val matches: List<Match> = (section as HomeSection.MatchesRow).matches
        val navInlined: Navigator = nav
        // With a null key, items are keyed by position, so duplicate matches are allowed and item
        // state follows the index.
        val key: ((Int) -> Any)? = null
        val contentType: Function1<Any?, Any?> = MatchRowNullContentType
        val size: Int = matches.size
        // Every match maps to a null content type, so any item can reuse any other item's slot.
        val contentType2: Function1<Int, Any?> = MatchRowContentType(contentType, matches)
        lazyRow.items(
            size,
            key,
            contentType2,
            (composableLambdaInstance(802480018, true, MatchRowItem(matches, navInlined))
                as @Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
