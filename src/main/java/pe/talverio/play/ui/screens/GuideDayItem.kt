/*
 * Renders one day chip: the position picks a day index from items, the index picks its label from
 * days, and the shared dayState marks and receives the selection.
 */
package pe.talverio.play.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import pe.talverio.play.ui.components.Chip

/**
 * Content of one day chip in GuideScreen; `items` holds the day indices.
 */
class GuideDayItem(
    private val items: List<Int>,
    private val days: List<String>,
    private val dayState: MutableIntState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val d = items[index]
        val day = days[d]
        val isSelected = d == dayState.intValue
        // Keyed on d, so the action is rebuilt when the slot shows another day.
        val onClick = remember(d) { GuideDayAction(d, dayState) }
        Chip(day, isSelected, onClick)
    }
}
