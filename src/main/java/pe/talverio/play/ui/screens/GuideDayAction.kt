package pe.talverio.play.ui.screens

import androidx.compose.runtime.MutableIntState

/**
 * Selects a day in GuideScreen when invoked.
 */
internal class GuideDayAction(
    private val day: Int,
    private val dayState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Anything that reads dayState, such as each chip's selection check, recomposes after this
        // write.
        dayState.intValue = day
    }
}
