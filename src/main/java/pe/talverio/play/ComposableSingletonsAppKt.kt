/*
 * Holds the app's composable lambdas as single shared instances. The root lambda remembers one
 * Navigator and a drawer state that starts closed. It builds open and close callbacks that run the
 * drawer animations on the remembered coroutine scope. Back is handled only while the drawer is
 * open or the navigator stack is non-empty: it closes the drawer first, otherwise pops a screen.
 */
package pe.talverio.play

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable lambdas of App.kt kept as single instances.
 */
internal object ComposableSingletonsAppKt {
  internal val rootContent: @Composable () -> Unit = {
      val navigator: Navigator = remember {
          // Remembered so the same navigator and its stack survive recomposition instead of
          // restarting empty.
          Navigator()
      }
      val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
      val scope: CoroutineScope = rememberCoroutineScope()
      val openDrawer: () -> Unit = remember(scope, drawerState) {
          { scope.launch { drawerState.open() } }
      }
      val closeDrawer: () -> Unit = remember(scope, drawerState) {
          { scope.launch { drawerState.close() } }
      }
      val consumesBack: Boolean = drawerState.isOpen || navigator.stack.isNotEmpty()
      val handleBack: () -> Unit = remember(drawerState, closeDrawer, navigator) {
          {
              // The drawer takes priority: with it open and screens stacked, Back only closes the
              // drawer and leaves the stack untouched.
              if (drawerState.isOpen) {
                  closeDrawer()
              } else {
                  // With the drawer closed, the handler is enabled only while the stack is
                  // non-empty, so there is a screen to pop.
                  navigator.pop()
              }
          }
      }
      // El botón Atrás: cierra el menú lateral o retrocede una pantalla.
      PlatformBackHandler(enabled = consumesBack, onBack = handleBack)

      // Los gestos del menú lateral sólo están activos cuando el menú está abierto.
      ModalNavigationDrawer(
          drawerState = drawerState,
          gesturesEnabled = drawerState.isOpen,
          drawerContent = {
              AppDrawer(nav = navigator, close = closeDrawer)
          },
      ) {
          // Router receives openDrawer; drawer gestures are off while it is closed, so this
          // callback is what opens it.
          Router(navigator, openDrawer, replayEnabled = true)
      }
  }

  /**
   * With a null content description, accessibility services announce nothing for this icon.
   */
  internal val calendarIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Outlined.CalendarMonth,
        contentDescription = null,
      )
  }

  internal val categoryIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Outlined.Category,
        contentDescription = null,
      )
  }

  internal val guideLabel: @Composable () -> Unit = {
      Text(text = "Programación")
  }
}
