/*
 * Drives the whole app through MainActivity under Robolectric, on a phone-sized screen set by
 * @Config, with native graphics so screenshots render; one test overrides the size for a tablet.
 * Each test starts the activity and usually waits for the catalog from the local server through
 * AppTestBase. It then clicks, types and goes back by visible text, and checks what is shown or on
 * top. For playback it also checks the URI handed to the VideoView. Tests that point catalog.url
 * at a silent or closed port go through withCatalogUrl, which puts the old value back afterwards.
 */
package pe.talverio.play

import android.widget.VideoView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.ServerSocket
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pe.talverio.play.data.FakeRepository

/** One test a job of the app, started through MainActivity with the stand-in catalog. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest : AppTestBase() {

    /**
     * The Robolectric shadow exposes the URI the app set on the VideoView; with no player on
     * screen the test fails with "no player".
     */
    private fun playerUrl() = shadowOf(findView(VideoView::class.java) ?: error("no player")).videoURIString

    /** The start command of the README runs this one: the texts on screen and target/home.png. */
    @Test
    fun homeShowsTheCatalogRows() {
        start().awaitCatalog()
        // Prints every visible text to standard output for whoever runs this test from the command
        // line.
        println("TEXTS: ${texts()}")
        screenshot("home")
        assertShown("ORIENTAL TV", "Oriental TV en vivo", "Ver en vivo", "Programas en vivo")
        // The hero turns by itself to its second page (the newest show) about 6 s later.
        waitFor(8_000) { abs(node("Nuevo: Causa limeña").boundsInRoot.center.x - activity.window.decorView.width / 2f) < 2f }
        scrollTo(3)
        // Latest episodes: each series' newest, subtitled with its show.
        assertShown("Últimos capítulos agregados", "Causa limeña", "Sabores de Casa")
        click("Causa limeña")
        // The player's subtitle joins the episode title and its date slot with " · ".
        assertOnTop("Sabores de Casa", "Causa limeña · 28 min")
        back()
        scrollTo(5)
        assertShown("AMOR EN LOS ANDES")
        // A spotlight tile plays its own episode.
        click("La boda")
        assertEquals("https://media-host.example/vod/amor/2-2.m3u8", playerUrl())
        back()
        // Poster rows follow the spotlights, one a category in the catalog's order.
        scrollTo(7)
        assertShown("Novelas", "Amor en los Andes")
        click("Novelas")
        // Checked in the repository directly, since the category screen may show the same title
        // elsewhere.
        assertEquals(listOf("Amor en los Andes"), FakeRepository.showsIn("novelas").map { it.title })
        assertOnTop("Volver", "Novelas")
    }

    @Test
    fun emptyCatalogShowsLoadingThenComingSoon() {
        // A server that takes the connection and never answers, until it is closed.
        val silent = ServerSocket(0)
        withCatalogUrl("http://localhost:${silent.localPort}/api/catalogo.php") {
            start()
            assertShown("Cargando series y películas…")
            silent.close()
            // Closing the socket fails the download, and with nothing cached the empty-catalog
            // text appears.
            waitFor { "Muy pronto encontrarás aquí series, novelas y películas de Canal Demo." in texts() }
        }
    }

    @Test
    fun catalogIsCachedForTheNextStartWithTheStandInStopped() {
        start().awaitCatalog()
        freshProcess()
        // The port is closed as soon as it is read, so connections are refused and the catalog can
        // only come from the cache written by the first start.
        withCatalogUrl("http://localhost:${ServerSocket(0).use { it.localPort }}/api/catalogo.php") {
            start()
            waitFor { "Sabores de Casa" in texts() }
        }
    }

    @Test
    fun drawerOpensNavigatesAndCloses() {
        start().awaitCatalog()
        click("Menú")
        screenshot("drawer")
        assertShown("Categorías")
        // The overlay lies over the screen, so its items (after the bottom bar's) have a width.
        assertTrue(node("Sports").boundsInRoot.width > 0f)
        back()
        assertNotShown("Categorías")
        click("Menú")
        // Choosing a category both navigates and closes the modal drawer.
        click("Cocina")
        assertNotShown("Categorías")
        assertOnTop("Cocina", "Sabores de Casa")
        back()
        assertShown("ORIENTAL TV")
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun tabletShowsThePermanentDrawer() {
        start().awaitCatalog()
        assertShown("Categorías", "Novelas", "Dibujos", "ORIENTAL TV")
        // The menu button opens nothing here, and leaves Back to the stacked screen.
        click("Menú")
        click("Buscar")
        assertShown("Todo el catálogo")
        // This Back pops the search screen, not a drawer.
        back()
        assertNotShown("Todo el catálogo")
    }

    @Test
    fun tabsShowTheirContentAndPlay() {
        start().awaitCatalog()
        click("Sports")
        assertShown("Deportes", "Gol Regional")
        click("Gol Regional")
        assertOnTop("Ver último capítulo")
        back()
        click("En vivo")
        assertShown("Señal en directo las 24 horas")
        click("Señal en directo las 24 horas")
        assertEquals(FakeRepository.ORIENTAL_LIVE, playerUrl())
        back()
        click("Canales")
        // Opening a channel goes straight to the live player.
        click("Oriental TV")
        assertOnTop("EN VIVO")
        assertEquals(FakeRepository.ORIENTAL_LIVE, playerUrl())
        back()
        click("Perfil")
        assertShown("Aún no tienes favoritos. Márcalos con el corazón en cada programa.")
    }

    @Test
    fun favouriteAppearsUnderPerfilUntilUnmarked() {
        start().awaitCatalog()
        click("Buscar")
        click("Amor en los Andes")
        click("Favorito")
        back()
        // Two Backs pop the detail screen and then the search screen.
        back()
        click("Perfil")
        click("Amor en los Andes")
        click("Favorito")
        back()
        assertShown("Aún no tienes favoritos. Márcalos con el corazón en cada programa.")
    }

    @Test
    fun searchFindsByTitle() {
        start().awaitCatalog()
        click("Buscar")
        assertOnTop("Todo el catálogo")
        // Spaces and capitals test the trim and case rules from the search screen.
        type("  ANDES ")
        assertOnTop("Amor en los Andes")
        assertNotOnTop("Sabores de Casa")
        type("zzz")
        assertOnTop("No encontramos resultados para \"zzz\"")
    }

    @Test
    fun showDetailListsSeasonsAndPlaysEpisodes() {
        start().awaitCatalog()
        click("Buscar")
        click("Amor en los Andes")
        // Newest season first, its last episode first; one with no name or date gets labels.
        assertOnTop("Novelas · 2 temporadas", "Capítulo 3", "Temporada 2", "La boda", "14/09/2026")
        // The season tab swaps the list to season 1, so season 2's "La boda" leaves.
        click("Temp. 1")
        assertNotOnTop("La boda")
        click("La promesa")
        assertOnTop("Amor en los Andes", "La promesa · 09/03/2026")
        // An episode plays as on demand, without the live badge.
        assertNotOnTop("EN VIVO")
        assertEquals("https://media-host.example/vod/amor/1-2.m3u8", playerUrl())
        back()
        assertOnTop("Ver último capítulo")
    }

    @Test
    fun movieDetailPlaysTheMovie() {
        start().awaitCatalog()
        click("Buscar")
        type("tren")
        click("El Último Tren")
        // The subtitle is category · Película · year.
        assertOnTop("Películas · Película · 2021")
        click("Ver película")
        assertOnTop("El Último Tren · 104 min")
        assertEquals("https://media-host.example/vod/ultimo-tren.m3u8", playerUrl())
    }

    @Test
    fun guidePlaysTodaysLiveSlot() {
        start().awaitCatalog()
        click("Programación")
        click("Mañana")
        // Tomorrow's guide has no slot playing live.
        assertNotOnTop("EN VIVO")
        click("Hoy")
        click("Oriental TV en vivo")
        assertOnTop("Oriental TV", "EN VIVO")
        assertEquals(FakeRepository.ORIENTAL_LIVE, playerUrl())
        back()
        // Back returns to the guide with its day tabs.
        assertOnTop("Pasado mañana")
    }

    @Test
    fun heroPlaysTheChannelAndBackReturns() {
        start().awaitCatalog()
        click("Ver en vivo")
        screenshot("player")
        assertOnTop("Oriental TV", "Oriental TV en vivo", "EN VIVO")
        assertEquals(FakeRepository.ORIENTAL_LIVE, playerUrl())
        back()
        assertShown("ORIENTAL TV")
        // Leaving the player removes its VideoView from the view tree.
        assertEquals(null, findView(VideoView::class.java))
    }

    private fun type(text: String) {
        // The first node accepting SetText is taken to be the search field; its action is called
        // directly instead of typing keys.
        allNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Gives the results time to recompose before the next assertion.
        idle(300)
    }

    private fun withCatalogUrl(url: String, block: () -> Unit) {
        val setting = System.getProperty("catalog.url")
        System.setProperty("catalog.url", url)
        // The previous value is restored even when the block throws.
        try { block() } finally { System.setProperty("catalog.url", setting) }
    }
}
