package pe.talverio.play.ui.screens

import pe.talverio.play.Navigator

/**
 * Calls Navigator.pop() on the captured navigator when invoked.
 */
internal class PopNavigatorAction(private val navigator: Navigator) : () -> Unit {
    override fun invoke() {
        // Acts on the navigator passed in; each invocation pops once.
        navigator.pop()
    }
}
