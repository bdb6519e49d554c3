/*
 * Renders one episode of a lazy row: it records whether scope and index changed, lets the composer
 * skip when it may, and otherwise shows an EpisodeCard whose click action survives recompositions.
 */
package pe.talverio.play.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp

import pe.talverio.play.Navigator
import pe.talverio.play.data.Episode
import pe.talverio.play.ui.components.EpisodeCard

// Item content of the episodes row: a 200dp EpisodeCard, subtitled with the show title,
// for the episode at the given index, with its click action remembered per navigator and episode.
class EpisodeRowItem(private val items: List<Any?>, private val nav: Navigator) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int = changed
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Unless the caller already set bits 6, composer.changed(scope) decides: 4 if scope
        // differs from the last call, 2 if not; index works the same way with bits 48 and the
        // values 32 or 16.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: with changed 0 and nothing changed, dirty is 2 or 16 = 18, and 18 and 147 is
        // not 146, so the body runs; a skip is possible only when bits 2, 16 and 128 are all set.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // A null or non-Episode item at this index fails the cast.
            val episode: Episode = items[index] as Episode
            composer.startReplaceGroup(1500903442)
            sourceInformation(composer, "CN(ep)*103@5113L23,103@5087L88:HomeScreen.kt#3gt7lm")
            sourceInformationMarkerStart(composer, 1156795664, "CC(remember):HomeScreen.kt#9igjgp")
            // A fresh HomeScreenEpisodeAction is built only if nav or episode is a new instance or
            // the slot is still empty, so EpisodeCard otherwise keeps getting the same onClick
            // object.
            val invalid = composer.changedInstance(nav) or composer.changedInstance(episode)
            val remembered = composer.rememberedValue()
            val value = if (invalid || remembered == Composer.Companion.Empty) {
                val action = HomeScreenEpisodeAction(nav, episode)
                composer.updateRememberedValue(action)
                action
            } else {
                remembered
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = value as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            EpisodeCard(episode, onClick, episode.showTitle, Dp(200F), composer, 3072, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
