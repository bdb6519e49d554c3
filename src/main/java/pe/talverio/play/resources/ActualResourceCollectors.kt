/*
 * Exposes one lookup map per resource kind on Res, keyed by resource name and built once on first
 * access through lazy. Only the drawable map gets entries; the others are returned empty.
 */
package pe.talverio.play.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val result = mutableMapOf<String, DrawableResource>()
    // Fills the map in place, so its keys are the collector's bare names, such as "logo_oriental".
    _collectCommonMainDrawable0Resources(result)
    result
}

val Res.allStringResources: Map<String, StringResource> by lazy {
    val result = mutableMapOf<String, StringResource>()
    result
}

val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val result = mutableMapOf<String, StringArrayResource>()
    result
}

val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val result = mutableMapOf<String, PluralStringResource>()
    result
}

val Res.allFontResources: Map<String, FontResource> by lazy {
    val result = mutableMapOf<String, FontResource>()
    result
}
