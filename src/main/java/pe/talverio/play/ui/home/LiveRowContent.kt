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
        // Throws ClassCastException unless the section is a LiveRow.
        val channels: List<LiveChannel> = (section as HomeSection.LiveRow).channels
        val navInlined: Navigator = nav
        // With a null key, items are keyed by position, so duplicate channels are allowed and item
        // state follows the index.
        val key: ((Int) -> Any)? = null
        val contentType: Function1<Any?, Any?> = LiveRowNullContentType
        val size: Int = channels.size
        // Every channel maps to a null content type, so any item can reuse any other item's slot.
        val contentType2: Function1<Int, Any?> = LiveRowContentType(contentType, channels)
        lazyRow.items(
            size,
            key,
            contentType2,
            (composableLambdaInstance(802480018, true, LiveRowItem(channels, navInlined))
                as @Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
