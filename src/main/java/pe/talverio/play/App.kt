/*
 * Builds the root screen: it installs a global Coil image loader, applies the app theme and keeps
 * one Navigator plus a drawer-open flag. The back handler, the Router and the drawer all share
 * that Navigator and flag. On tablet layout the drawer sits permanently beside the Router. On
 * phones it is drawn over the Router only while the flag is set, and AppDrawer's items call the
 * Navigator and then close.
 */
package pe.talverio.play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.FilterList
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import coil3.ImageLoader
import coil3.compose.setSingletonImageLoaderFactory
import coil3.request.crossfade
import coil3.util.DebugLogger

import pe.talverio.play.data.Catalog
import pe.talverio.play.data.FakeRepository
import pe.talverio.play.theme.AppColors
import pe.talverio.play.theme.AppTheme
import pe.talverio.play.ui.components.AppLogo

@Composable
fun App() {
    // Coil global singleton loader: fade-in de imagenes + log de depuración.
    setSingletonImageLoaderFactory { context ->
        ImageLoader.Builder(context)
            .crossfade(true)
            .logger(DebugLogger())
            .build()
    }

    AppTheme {
        // remember keeps one Navigator across recompositions; its stack and tab are Compose state,
        // so push, pop and selectTab recompose the Router and the drawer's highlight.
        val navigator = remember { Navigator() }
        // Read only through drawerShown: if it stays true while isTabletLayout() returns true, no
        // overlay appears and back goes to the stack.
        var drawerOpen by remember { mutableStateOf(false) }
        // Atrás cierra el menú del teléfono o retrocede una pantalla; si no, no se consume.
        val drawerShown = drawerOpen && !isTabletLayout()
        PlatformBackHandler(enabled = drawerShown || navigator.stack.isNotEmpty()) {
            // The drawer is checked first: with the drawer open over a stack of two screens, one
            // back press only closes the drawer and both screens stay; the next press pops one.
            if (drawerShown) drawerOpen = false else navigator.pop()
        }
        Row(Modifier.fillMaxSize()) {
            if (isTabletLayout()) {
                // Tablet/TV: menú lateral permanente.
                AppDrawer(navigator, close = {})
            }
            Box(Modifier.fillMaxSize()) {
                // The Router is always composed first, so the overlay Box declared after it draws
                // on top of the current screen instead of replacing it.
                Router(
                    navigator = navigator,
                    onOpenDrawer = { drawerOpen = true },
                    replayEnabled = true,
                )
                // Teléfono: menú superpuesto (hamburguesa).
                if (drawerShown) {
                    Box(
                        Modifier
                            .size(280.dp)
                            .background(AppColors.background),
                    ) {
                        // close clears the flag, so an item click navigates and then removes the
                        // overlay; the permanent tablet drawer passes a no-op instead.
                        AppDrawer(
                            nav = navigator,
                            close = { drawerOpen = false },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AppDrawer(nav: Navigator, close: () -> Unit) {
    // Colores unificados: primario cuando seleccionado, blanco en todo lo demás.
    val itemColors = NavigationDrawerItemDefaults.colors(
        selectedContainerColor = AppColors.primary,
        unselectedContainerColor = Color.Transparent,
        selectedIconColor = Color.White,
        unselectedIconColor = Color.White,
        selectedTextColor = Color.White,
        unselectedTextColor = Color.White,
    )
    // Keyed on Catalog.version: categories are read from FakeRepository again only when that
    // version changes, and the remembered list is reused otherwise.
    val categories = remember(Catalog.version) { FakeRepository.categories }

    ModalDrawerSheet(drawerContainerColor = AppColors.background) {
        // Scrolls because the item count grows with the category list; statusBarsPadding keeps the
        // logo below the status bar under edge-to-edge.
        Column(
            Modifier
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(12.dp),
        ) {
            // Marca superior: logo.
            AppLogo(modifier = Modifier.padding(12.dp))
            Spacer(Modifier.height(8.dp))
            // A tab is highlighted only when it is the current tab and nothing is pushed.
            // selectTab empties the stack, so picking the current tab from a detail screen returns
            // to its root.
            Tab.entries.forEach { tab ->
                NavigationDrawerItem(
                    label = { Text(tab.label) },
                    selected = nav.tab == tab && nav.stack.isEmpty(),
                    onClick = {
                        nav.selectTab(tab)
                        close()
                    },
                    icon = { Icon(tab.icon, contentDescription = null) },
                    colors = itemColors,
                )
            }
            // EPG / Programación: no es una pestaña, se abre como pantalla aparte.
            NavigationDrawerItem(
                label = { Text("Programación") },
                selected = false,
                onClick = {
                    nav.push(Screen.Guide)
                    close()
                },
                icon = { Icon(Icons.Outlined.CalendarMonth, contentDescription = null) },
                colors = itemColors,
            )
            HorizontalDivider(
                Modifier.padding(vertical = 8.dp),
                color = AppColors.surfaceHigh,
            )
            // With an empty list neither this heading nor any category items appear, though the
            // divider above still does.
            if (categories.isNotEmpty()) {
                Text(
                    "Categorías",
                    modifier = Modifier.padding(16.dp),
                    color = AppColors.textSecondary,
                )
            }
            // Each category pushes a CategoryList screen onto the current stack, so back returns
            // to the screen shown before.
            categories.forEach { category ->
                NavigationDrawerItem(
                    label = { Text(category.title) },
                    selected = false,
                    onClick = {
                        nav.openCategory(category.id)
                        close()
                    },
                    icon = { Icon(Icons.Outlined.FilterList, contentDescription = null) },
                    colors = itemColors,
                )
            }
        }
    }
}
