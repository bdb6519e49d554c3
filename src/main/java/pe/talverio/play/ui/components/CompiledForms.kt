package pe.talverio.play.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import pe.talverio.play.data.Episode
import pe.talverio.play.data.LiveChannel
import pe.talverio.play.data.Match

// The cards in the form the compiled item classes of ui/home call them: the composable runs on the
// composer given, and a set bit of `default` stands for an argument left to its default (the
// third argument is 4, the fourth 8).

fun EpisodeCard(
    episode: Episode, onClick: () -> Unit, subtitle: String, width: Dp,
    composer: Composer, changed: Int, default: Int,
) = runOn(composer) {
    when (default and 12) {
        0 -> EpisodeCard(episode, onClick, subtitle, width)
        4 -> EpisodeCard(episode, onClick, width = width)
        8 -> EpisodeCard(episode, onClick, subtitle)
        else -> EpisodeCard(episode, onClick)
    }
}

fun LiveCard(
    channel: LiveChannel, onClick: () -> Unit, width: Float, preview: Boolean,
    composer: Composer, changed: Int, default: Int,
) = runOn(composer) {
    if (default and 4 != 0) LiveCard(channel, onClick, preview = preview)
    else LiveCard(channel, onClick, Dp(width), preview)
}

fun MatchCard(match: Match, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    runOn(composer) {
        if (default and 4 != 0 || modifier == null) MatchCard(match, onClick) else MatchCard(match, onClick, modifier)
    }

/** Runs [content] on [composer], as a composable caller would. */
private fun runOn(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
