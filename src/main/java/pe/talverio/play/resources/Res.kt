package pe.talverio.play.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Both helpers prepend the package prefix, so path is relative, e.g. "drawable/logo_oriental.png".
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
object Res {
  /**
  * Read bytes from a resource file.
  *
  * @param path - resource path
  *
  * @return A byte array with the file content
  */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/pe.talverio.play.resources/$path")

  /**
  * Creates the string with URI for resource reading.
  * */
  fun getUri(path: String): String = getResourceUri("composeResources/pe.talverio.play.resources/$path")
  /**
   * Empty holders that resource extension properties attach to.
   */
  object drawable
  object string
  object array
  object plurals
  object font
}
