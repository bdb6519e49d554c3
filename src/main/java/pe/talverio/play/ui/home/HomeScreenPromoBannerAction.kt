package pe.talverio.play.ui.home

import pe.talverio.play.Navigator
import pe.talverio.play.data.HomeSection

// Click action of a promo banner section: opens the promoted show.
internal class HomeScreenPromoBannerAction(
    private val nav: Navigator,
    private val section: HomeSection,
) : Function0<Unit> {
    override fun invoke() {
        // The cast runs on every click, so a section that is not a PromoBanner throws
        // ClassCastException here.
        nav.openShow((section as HomeSection.PromoBanner).promo.showId)
    }
}
