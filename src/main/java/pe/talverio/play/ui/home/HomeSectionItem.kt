/*
 * Draws one home-list section by branching on the kind of HomeSection it receives. Banner,
 * carousel, spotlight and ranking kinds are handed whole to their own section composables along
 * with the Navigator. Live, match, episode and poster rows instead draw a SectionHeader, then a
 * horizontal LazyRow laid out with the shared rowPadding and rowSpacing. Each card turns a tap
 * into a Navigator call.
 */
package pe.talverio.play.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pe.talverio.play.Navigator
import pe.talverio.play.data.HomeSection
import pe.talverio.play.ui.components.EpisodeCard
import pe.talverio.play.ui.components.LiveCard
import pe.talverio.play.ui.components.MatchCard
import pe.talverio.play.ui.components.PosterCard
import pe.talverio.play.ui.components.SectionHeader

// One entry of the home list: the section's content followed by a fixed gap.
@Composable
internal fun LazyItemScope.HomeSectionItem(
    section: HomeSection,
    nav: Navigator,
) {
    when (section) {
        is HomeSection.PromoBanner -> {
            // Keyed on both nav and section, so the same action object is reused across
            // recompositions and rebuilt only when either key changes.
            val onClick = remember(nav, section) {
                HomeScreenPromoBannerAction(nav, section)
            }
            PromoBannerSection(section.promo, onClick)
        }

        is HomeSection.HeroCarousel -> HeroCarouselSection(section.items, nav)
        is HomeSection.ShowSpotlight -> ShowSpotlightSection(section.show, nav)

        is HomeSection.LiveRow -> {
            SectionHeader(title = section.title)
            LazyRow(
                contentPadding = rowPadding,
                horizontalArrangement = rowSpacing,
            ) {
                // The preview flag is true only while nav.stack is empty, so it can differ for the
                // same channel depending on navigation state.
                items(section.channels) { c ->
                    LiveCard(c, onClick = { nav.playChannel(c) }, preview = nav.stack.isEmpty())
                }
            }
        }

        is HomeSection.MatchesRow -> {
            SectionHeader(title = section.title)
            LazyRow(
                contentPadding = rowPadding,
                horizontalArrangement = rowSpacing,
            ) {
                items(section.matches) { m ->
                    MatchCard(m, onClick = { nav.playMatch(m) })
                }
            }
        }

        is HomeSection.EpisodeRow -> {
            SectionHeader(title = section.title)
            LazyRow(
                contentPadding = rowPadding,
                horizontalArrangement = rowSpacing,
            ) {
                // A 200 dp episode card subtitled with the show title; a tap plays that episode.
                items(section.episodes) { ep ->
                    EpisodeCard(ep, remember(nav, ep) { HomeScreenEpisodeAction(nav, ep) }, ep.showTitle, 200.dp)
                }
            }
        }

        is HomeSection.PosterRow -> {
            // Only this row's header gets an onClick, which opens the category by its id. The
            // other row headers have a title alone.
            SectionHeader(
                title = section.category.title,
                onClick = { nav.openCategory(section.category.id) },
            )
            LazyRow(
                contentPadding = rowPadding,
                horizontalArrangement = rowSpacing,
            ) {
                items(section.shows) { show ->
                    PosterCard(show = show, onClick = { nav.openShow(show.id) })
                }
            }
        }

        is HomeSection.TopRanking -> {
            TopRankingSection(section.title, section.subtitle, section.shows, nav)
        }
    }

    // Sits after the when rather than inside a branch, so every section kind gets the same 16 dp
    // gap below it.
    Spacer(Modifier.height(16.dp))
}
