package pe.talverio.play.ui.home

import pe.talverio.play.data.Episode
import pe.talverio.play.data.LiveChannel
import pe.talverio.play.data.Match

// Source-level stand-ins for the Compose compiler's synthetic static field `$stable`, which the
// compiled item classes of ui/home read and source can't see. Each of these classes is stable.

@Suppress("ObjectPropertyName")
val Episode.Companion.`$stable`: Int get() = 0

@Suppress("ObjectPropertyName")
val LiveChannel.Companion.`$stable`: Int get() = 0

@Suppress("ObjectPropertyName")
val Match.Companion.`$stable`: Int get() = 0
