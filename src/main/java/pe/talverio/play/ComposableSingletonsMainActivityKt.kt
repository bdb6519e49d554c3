package pe.talverio.play

import androidx.compose.runtime.Composable

/**
 * Composable lambdas of MainActivity.kt kept as single instances.
 */
internal object ComposableSingletonsMainActivityKt {
  /**
   * Activity content: renders the whole App tree from one shared instance.
   */
  internal val activityContent: @Composable () -> Unit = {
      App()
  }
}
