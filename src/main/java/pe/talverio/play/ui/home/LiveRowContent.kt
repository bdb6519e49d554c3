/*
 * Fills a lazy row with one item per live channel of a LiveRow section; keys are left null, every
 * content type comes out null, and each item is drawn by LiveRowItem.
 */
package pe.talverio.play.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import pe.talverio.play.Navigator
import pe.talverio.play.data.HomeSection
import pe.talverio.play.data.LiveChannel

// Content of the live channels row: one unkeyed item per channel, rendered by [LiveRowItem].
internal class LiveRowContent(
    private val section: HomeSection,
    private val nav: Navigator,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Any section other than HomeSection.LiveRow makes this cast throw as soon as the row is
        // built.
        val channels: List<LiveChannel> = (section as HomeSection.LiveRow).channels
        lazyRow.items(
            channels.size,
            null,
            LiveRowContentType(LiveRowNullContentType, channels),
            (composableLambdaInstance(802480018, true, LiveRowItem(channels, nav))
                as @Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
