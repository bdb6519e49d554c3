/*
 * Renders one live channel of a lazy row: it notes whether scope and index changed, lets the
 * composer skip when allowed, and otherwise draws a LiveCard with a remembered click action.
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
import pe.talverio.play.data.LiveChannel
import pe.talverio.play.ui.components.LiveCard

// Item content of the live channels row: a LiveCard for the channel at the given index,
// with its click action remembered per navigator and channel.
class LiveRowItem(private val items: List<Any?>, private val nav: Navigator) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int = changed
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Bits 6 and 48 of changed carry any state the caller already knows; when they are 0,
        // composer.changed fills in 4 or 2 for scope and 32 or 16 for index.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs whenever dirty and 147 differs from 146, for instance dirty 18 after an
        // unchanged scope and index with changed 0; when shouldExecute returns false,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val channel: LiveChannel = items[index] as LiveChannel
            composer.startReplaceGroup(-1046873676)
            sourceInformation(composer, "CN(ch)*89@4237L23,89@4214L79:HomeScreen.kt#3gt7lm")
            sourceInformationMarkerStart(composer, 1767345879, "CC(remember):HomeScreen.kt#9igjgp")
            // The stored HomeScreenLiveChannelAction is replaced only when nav or channel is
            // another instance or no value exists yet.
            val invalid = composer.changedInstance(nav) or composer.changedInstance(channel)
            val remembered = composer.rememberedValue()
            val value = if (invalid || remembered == Composer.Companion.Empty) {
                val action = HomeScreenLiveChannelAction(nav, channel)
                composer.updateRememberedValue(action)
                action
            } else {
                remembered
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = value as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // nav.stack.isEmpty() is read afresh on every run, unlike the click action, which is
            // remembered.
            LiveCard(channel, onClick, 0.0F, nav.stack.isEmpty(), composer, 0, 4)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
