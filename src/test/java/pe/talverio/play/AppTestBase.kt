package pe.talverio.play

import android.content.ContentProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.net.Socket
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pe.talverio.play.data.Catalog
import pe.talverio.play.data.FavoritesStore

/**
 * Starts the app as a person would: the catalog stand-in of stubs/ on the port that the
 * catalog.url setting names, then MainActivity under Robolectric; reads and drives the semantics tree.
 */
abstract class AppTestBase {
    private lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity
    private lateinit var owner: ViewRootForTest

    /** A new process: an empty catalog that has read no cache and downloaded nothing, no favourites. */
    @Before
    fun freshProcess() {
        for ((name, value) in listOf("shows" to emptyList<Any>(), "categories" to emptyList<Any>(), "lastLoad" to null, "cacheLoaded" to false)) {
            Catalog::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        @Suppress("UNCHECKED_CAST")
        (Catalog::class.java.getDeclaredField("loading\$delegate").apply { isAccessible = true }.get(null) as MutableState<Boolean>).value = false
        FavoritesStore.ids.clear()
    }

    /**
     * Closes the app and lets the main looper drain, so that no dispatch of Compose's main-thread
     * dispatcher is left pending when Robolectric clears the looper for the next test.
     */
    @After
    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    fun start(): AppTestBase {
        // The Android host starts the providers of the manifest; Robolectric leaves that to the test.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle(200)
        owner = findOwner(activity.window.decorView) ?: error("no compose view")
        return this
    }

    /** Waits, running the main looper, until the catalog is downloaded or read from the cache. */
    fun awaitCatalog() = waitFor { !Catalog.loading && Catalog.shows.isNotEmpty() }

    fun waitFor(ms: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out; on screen: ${texts()}" }
            idle(50)
            Thread.sleep(10)
        }
        idle(200)
    }

    fun assertShown(vararg text: String, shown: List<String> = texts()) =
        assertTrue("${text.filter { it !in shown }} not on screen: $shown", shown.containsAll(text.toList()))

    fun assertOnTop(vararg text: String) = assertShown(*text, shown = onTop())

    fun assertNotShown(text: String) = assertFalse("\"$text\" on screen", text in texts())

    fun assertNotOnTop(text: String) = assertFalse("\"$text\" on screen: ${onTop()}", text in onTop())

    /** Runs the main looper for [ms], then lays out what it composed, as a frame on screen would. */
    fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        if (::owner.isInitialized) owner.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findOwner(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findOwner(v.getChildAt(i))?.let { return it }
        return null
    }

    fun <T : View> findView(type: Class<T>, v: View = activity.window.decorView): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) findView(type, v.getChildAt(i))?.let { return it }
        return null
    }

    fun allNodes(n: SemanticsNode = owner.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(n) + n.children.flatMap { allNodes(it) }

    private fun texts(nodes: List<SemanticsNode>): List<String> = nodes.flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }

    fun texts(): List<String> = texts(allNodes())

    /**
     * What a stacked screen shows: it is drawn over the tab, which stays composed, and its nodes
     * come after the tab's bottom bar, whose last item is Perfil.
     */
    fun onTop(): List<String> = allNodes().let { nodes -> texts(nodes.drop(nodes.indexOfFirst { "Perfil" in texts(listOf(it)) } + 1)) }

    /** The last node holding [text]: the one on the topmost layer. */
    fun node(text: String): SemanticsNode = allNodes().lastOrNull { text in texts(listOf(it)) }
        ?: error("\"$text\" is not on screen: ${texts()}")

    /** Taps the nearest clickable node holding [text]. */
    fun click(text: String) {
        var n: SemanticsNode? = node(text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
    }

    /** Scrolls the screen's main list (the first lazy list in the tree) to item [index]. */
    fun scrollTo(index: Int) {
        allNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        idle(300)
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
    }

    fun screenshot(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private var standIn: Process? = null

        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            standIn = ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1", "--directory", "stubs/catalog")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val end = System.currentTimeMillis() + 10_000
            while (runCatching { Socket("localhost", 8765).close() }.isFailure) {
                check(System.currentTimeMillis() < end) { "the catalog stand-in did not start" }
                Thread.sleep(100)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            standIn?.destroy()
            standIn?.waitFor()
        }
    }
}
