/*
 * Declares the logo_oriental drawable, which is created lazily once, and registers it under its
 * bare name in a map passed in by the resource collector.
 */
package pe.talverio.play.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/pe.talverio.play.resources/"
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.drawable.logo_oriental: org.jetbrains.compose.resources.DrawableResource by lazy {
      // A single ResourceItem with no qualifiers, so this PNG is the default for any
      // configuration.
      org.jetbrains.compose.resources.DrawableResource(
  "drawable:logo_oriental",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}drawable/logo_oriental.png", -1, -1),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("logo_oriental", Res.drawable.logo_oriental)
}
