/*
 * Checks the catalog layer without the UI. Catalog.parse runs on the text of the stubs catalog
 * file, and its show list is shared by the parsing tests. The download, search and repository
 * tests first load the served catalog through start() and awaitCatalog(). The download test swaps
 * the catalog.url system property and restores it in finally, so later tests reach the local
 * server again. Navigator is driven on its own, with no activity.
 */
package pe.talverio.play

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import pe.talverio.play.data.Catalog
import pe.talverio.play.data.Category
import pe.talverio.play.data.FakeRepository
import pe.talverio.play.data.MiniJson

/** The rules under the jobs: the catalog's parsing, download and cache, search and navigation. */
@RunWith(AndroidJUnit4::class)
class CatalogTest : AppTestBase() {
    private val standIn = File("stubs/catalog/api/catalogo.php").readText()
    /**
     * JUnit makes a new instance for each test method, so this parse runs once per test.
     */
    private val shows = Catalog.parse(standIn).first

    @Test
    fun parseDropsUnplayableShowsAndOrdersCategories() {
        val (shows, categories) = Catalog.parse(standIn)
        assertEquals(
            listOf("Sabores de Casa", "Amor en los Andes", "El Último Tren", "Gol Regional", "Historias del Valle", "Mundo Animado"),
            shows.map { it.title },
        )
        // Known ones in Catalog's order, an unknown one last; the dropped show's category is gone.
        assertEquals(listOf("Novelas", "Series", "Películas", "Deportes", "Cocina", "Dibujos"), categories.map { it.title })
        // The id is the lowercase form of the title without its accent.
        assertEquals(Category("peliculas", "Películas"), categories[2])
    }

    @Test
    fun parseFlattensSeasonsNewestFirstWithFallbacks() {
        val amor = shows.first { it.id == "c101" }
        assertEquals(2, amor.seasons)
        // The first id is built when an episode has none: "v" plus the show id, season and number,
        // giving vc101-2-3. Season 2 comes first, then season 1, newest episode first within each.
        assertEquals(listOf("vc101-2-3", "v1022", "v1021", "v1012", "v1011"), amor.episodes.map { it.id })
        // With no name or date, the episode is labelled by its number and its season.
        assertEquals(listOf("Capítulo 3", "Temporada 2"), amor.episodes[0].let { listOf(it.title, it.date) })
        // A served cover stands for the show and each of its episodes.
        assertEquals("http://localhost:8765/portadas/amor-en-los-andes.png", amor.banner)
        assertEquals(amor.poster, amor.episodes[0].thumb)
        // Without one, generated art in the accent colour: the title, and the episode's name below.
        val sabores = shows.first { it.title == "Sabores de Casa" }
        // Both sides call the same toString(16), so the exact hex form of accent, including any
        // sign, is not pinned here.
        assertEquals("art:${sabores.accent.toString(16)}:Sabores de Casa", sabores.poster)
        assertEquals("art:${sabores.accent.toString(16)}:Sabores de Casa\nCausa limeña", sabores.episodes[0].thumb)
        // The date slot carries the running time here.
        assertEquals("28 min", sabores.episodes[0].date)
    }

    @Test
    fun parseReadsAMovieFromItsVideo() {
        val movie = shows.single { it.isMovie }
        // A movie counts as one season holding one episode, whose title is the movie's own.
        assertEquals(listOf(2021, 1, "peliculas"), listOf(movie.year, movie.seasons, movie.categoryId))
        assertEquals(listOf("v3010", "El Último Tren", "104 min"), movie.episodes.single().let { listOf(it.id, it.title, it.date) })
    }

    @Test
    fun miniJsonReadsPlainValuesAndRejectsMalformedText() {
        // A Kotlin Int 1 never equals a Long 1, so this also requires whole numbers to come back
        // as Int and fractions as Double.
        assertEquals(
            mapOf("a" to listOf(1, null, true, "x"), "b" to mapOf("c" to 2.5)),
            MiniJson.parse("""{"a": [1, null, true, "x"], "b": {"c": 2.5}}"""),
        )
        // Each input doubles as the assertion message, so a failure names the text that parsed.
        for (bad in listOf("", "<html>", """{"contenidos": [""", "{} trailing")) {
            assertThrows(bad, JSONException::class.java) { MiniJson.parse(bad) }
        }
    }

    @Test
    fun failedOrMalformedDownloadKeepsTheCatalogAndItsCache() {
        start().awaitCatalog()
        val cached = readCache("catalogo")
        // The first URL answers with image bytes instead of JSON; the second is a path that serves
        // no catalog.
        for (url in listOf("http://localhost:8765/portadas/amor-en-los-andes.png", "http://localhost:8765/api/none.php")) {
            System.setProperty("catalog.url", url)
            try {
                // force = true makes refresh attempt the download although a catalog is already
                // loaded.
                runBlocking { Catalog.refresh(force = true) }
            } finally {
                System.setProperty("catalog.url", "http://localhost:8765/api/catalogo.php")
            }
            assertEquals(6, Catalog.shows.size)
            assertEquals(cached, readCache("catalogo"))
        }
        // The cache holds the served text verbatim.
        assertEquals(standIn, cached)
    }

    @Test
    fun slugSearchAndFallbacks() {
        // Accents are dropped and the space, ampersand and space run becomes one hyphen; text with
        // no letters or digits gives "otros".
        assertEquals(listOf("ninos-mas", "otros"), listOf(Catalog.slug("Niños & Más"), Catalog.slug("¡¡ !!")))
        start().awaitCatalog()
        // A blank query returns nothing rather than every show.
        assertEquals(emptyList<Any>(), FakeRepository.search("   "))
        // The query is trimmed and matched regardless of case.
        assertEquals(listOf("Amor en los Andes"), FakeRepository.search(" aNDes ").map { it.title })
        assertEquals(Category("drama", "Drama"), FakeRepository.category("drama"))
        // show() falls back to the first show in catalog order for an unknown id, while findShow
        // gives null.
        assertEquals("Sabores de Casa", FakeRepository.show("c999").title)
        assertNull(FakeRepository.findShow("c501"))
        assertTrue(FakeRepository.guide(1).none { it.isLive })
    }

    @Test
    fun navigatorStackAndTabs() {
        val nav = Navigator()
        // Popping an empty stack must not throw.
        nav.pop()
        nav.openShow("c101")
        nav.playMatch(pe.talverio.play.data.Match("m1", "A vs B", "12/10", "20:00", "", "https://media-host.example/m1.m3u8"))
        // The subtitle joins the match's date and time with " · ", and a match always plays as
        // live.
        assertEquals(Screen.Player("A vs B", "12/10 · 20:00", "https://media-host.example/m1.m3u8", isLive = true), nav.stack.last())
        nav.pop()
        assertEquals(listOf<Screen>(Screen.ShowDetail("c101")), nav.stack.toList())
        nav.selectTab(Tab.Home)
        // Selecting a tab also empties the stack.
        assertEquals(listOf(Tab.Home, 0), listOf(nav.tab, nav.stack.size))
    }
}
