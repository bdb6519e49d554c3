/*
 * Renders one match of a lazy row, casting the item at the index to Match and showing a MatchCard
 * whose click action is kept while nav and match stay the same instances.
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

import pe.talverio.play.Navigator
import pe.talverio.play.data.Match
import pe.talverio.play.ui.components.MatchCard

// Item content of the matches row: a MatchCard for the match at the given index,
// with its click action remembered per navigator and match.
class MatchRowItem(private val items: List<Any?>, private val nav: Navigator) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int = changed
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // composer.changed only runs for parameters whose bits, 6 for scope and 48 for index, the
        // caller left at 0, adding 4 or 2 and 32 or 16.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping is considered only when dirty and 147 equals 146, meaning bits 2, 16 and 128
        // are set and bit 1 is clear; dirty and 1 goes in as the second argument.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val match: Match = items[index] as Match
            // The replace group opened here must be closed by endReplaceGroup below, and the
            // remembered slot lives inside it.
            composer.startReplaceGroup(177452582)
            sourceInformation(composer, "CN(m)*95@4628L20,95@4605L44:HomeScreen.kt#3gt7lm")
            sourceInformationMarkerStart(composer, 282819653, "CC(remember):HomeScreen.kt#9igjgp")
            val invalid = composer.changedInstance(nav) or composer.changedInstance(match)
            val remembered = composer.rememberedValue()
            // An empty slot on first composition also forces a new HomeScreenMatchAction.
            val value = if (invalid || remembered == Composer.Companion.Empty) {
                val action = HomeScreenMatchAction(nav, match)
                composer.updateRememberedValue(action)
                action
            } else {
                remembered
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = value as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            MatchCard(match, onClick, null, composer, 0, 4)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
