package pe.talverio.play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import pe.talverio.play.data.Catalog
import pe.talverio.play.theme.AppColors
import pe.talverio.play.ui.components.BottomBar
import pe.talverio.play.ui.components.blockTouches
import pe.talverio.play.ui.home.HomeScreen
import pe.talverio.play.ui.screens.CategoryScreen
import pe.talverio.play.ui.screens.ChannelsScreen
import pe.talverio.play.ui.screens.GuideScreen
import pe.talverio.play.ui.screens.LiveScreen
import pe.talverio.play.ui.screens.PlayerScreen
import pe.talverio.play.ui.screens.ProfileScreen
import pe.talverio.play.ui.screens.SearchScreen
import pe.talverio.play.ui.screens.ShowDetailScreen
import pe.talverio.play.ui.screens.SportsScreen

/**
 * The app under its drawer: the selected tab's screen with the bottom bar, and the top of the
 * navigator's stack over them. [onOpenDrawer] is the tabs' menu button.
 */
@Composable
fun Router(navigator: Navigator, onOpenDrawer: () -> Unit, replayEnabled: Boolean) {
    val selectedTab: Tab = navigator.tab

    LaunchedEffect(
        selectedTab
    ) {
        // Al volver a Inicio se recargan los datos del catálogo.
        if (navigator.tab == Tab.Home) Catalog.refresh()
    }

    // Sólo la pestaña activa está en composición.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        // Only the bottom inset is applied, which keeps tab content clear of the bottom bar.
        Scaffold(
            bottomBar = {
                BottomBar(
                    selected = navigator.tab,
                    onSelect = navigator::selectTab,
                )
            },
            containerColor = AppColors.background,
        ) { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                // Switching tabs drops the previous tab's screen from composition, and its
                // remembered state goes with it. Selecting Home also triggers
                // Catalog.refresh through the effect keyed on the tab.
                when (navigator.tab) {
                    Tab.Home -> HomeScreen(navigator, onOpenDrawer)
                    Tab.Sports -> SportsScreen(navigator, onOpenDrawer)
                    Tab.Live -> LiveScreen(navigator, onOpenDrawer)
                    Tab.Channels -> ChannelsScreen(navigator, onOpenDrawer)
                    Tab.Profile -> ProfileScreen(navigator, onOpenDrawer)
                }
            }
        }

        // This is drawn after the Scaffold, so it covers the tabs and bottom bar.
        // blockTouches keeps taps from reaching the tab underneath, which stays composed.
        // With an empty stack nothing is overlaid.
        navigator.stack.lastOrNull()?.let { top ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.background)
                    .blockTouches(),
            ) {
                // Sólo la última pantalla del stack está en composición.
                when (top) {
                    is Screen.ShowDetail -> ShowDetailScreen(top.showId, navigator)
                    is Screen.Player -> PlayerScreen(top, navigator)
                    is Screen.CategoryList -> CategoryScreen(top.categoryId, navigator)
                    // Search and Guide take no arguments, so they are matched by equality
                    // instead of type.
                    Screen.Search -> SearchScreen(navigator)
                    Screen.Guide -> GuideScreen(navigator)
                }
            }
        }
    }
}
