/*
 * Hosts the signed-out screens: a bottom navigation bar whose tabs swap the explore, login and
 * register fragments, plus Navigator routing to a calendar or to explore. Redirect flags on the
 * launching intent choose the first tab, and an optional email extra is given to the register
 * fragment. Results from other activities are passed to AuthProviders, and the router is told the
 * auth was canceled when the activity is destroyed.
 */
package com.calravex.calravex.main.activities

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.calravex.calravex.R
import com.calravex.calravex.auth.providers.AuthProviders
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.explore.ui.fragment.GuestExploreFragment
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.fragment.BottomNavFragmentManager
import com.calravex.calravex.common.navigation.Navigator
import com.calravex.calravex.common.navigation.Router
import com.calravex.calravex.common.utils.extensions.hideKeyboard
import com.calravex.calravex.main.fragment.GuestExploreNavigatorFragment
import com.calravex.calravex.user.auth.ui.login.LoginFragment
import com.calravex.calravex.user.auth.ui.register.RegisterFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.reflect.KClass

class GuestActivity : AppCompatActivity(), Navigator {
  private lateinit var mBottomNavFragmentManager: BottomNavFragmentManager
  private val guest_activity_container by lazy { findViewById<FrameLayout>(R.id.guest_activity_container)!! }
  private val bottom_navigation by lazy { findViewById<BottomNavigationView>(R.id.bottom_navigation)!! }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_guest)

    // The fragment manager must exist before goToInitialTab, because setting selectedItemId calls
    // the selection listener, which uses swapFragment.
    setupBottomNavigation()
    goToInitialTab()
  }

  private fun setupBottomNavigation() {
    // This email is read once and captured by the register tab's factory; later emails arrive
    // through redirectToRegister instead.
    val email: String? = intent.getStringExtra("email")

    mBottomNavFragmentManager = object : BottomNavFragmentManager(guest_activity_container, supportFragmentManager){
      // Tab ids map to fragments, and any id not listed falls back to GuestExploreFragment.
      override fun getItem(position: Int): Fragment {
        return when (position) {
          R.id.explore_tab -> GuestExploreNavigatorFragment.newInstance()
          R.id.login_tab -> LoginFragment.newInstance()
          R.id.register_tab -> RegisterFragment.newInstance(email)
          else -> GuestExploreFragment.newInstance()
        }
      }
    }
    bottom_navigation.setOnNavigationItemSelectedListener { item: MenuItem ->
      mBottomNavFragmentManager.swapFragment(item.itemId)
      // Returning true shows the tapped item as selected.
      true
    }
  }

  private fun goToInitialTab() {
    // Only the logout flag leads to the login tab; the delete flag and the default case both open
    // register. For example, REDIRECT_FROM_LOGOUT = true selects login_tab.
    bottom_navigation.selectedItemId = if(shouldRedirectFromLogout()){
      R.id.login_tab
    } else if(shouldRedirectFromDelete()) {
      R.id.register_tab
    } else {
      R.id.register_tab
    }
  }

  /**
   * A missing extra or a null intent both give false.
   */
  private fun shouldRedirectFromLogout() =
    intent?.getBooleanExtra("REDIRECT_FROM_LOGOUT", false) ?: false

  private fun shouldRedirectFromDelete() =
    intent?.getBooleanExtra("REDIRECT_FROM_DELETE", false) ?: false

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    AuthProviders.onActivityResult(requestCode, resultCode, data)
  }

  override fun navigateTo(
    path: KClass<out LifecycleOwner>,
    pendingRoute: Router.PendingRoute,
    options: Bundle,
  ) {
    // path and pendingRoute are not used; calendarId alone picks the destination.
    val calendarId = options.getString("calendarId")

    // Without a calendarId the explore screen opens.
    val futureFragment = if(calendarId == null){
      GuestExploreFragment.newInstance()
    } else {
      CalendarDetailsFragment.newInstance(calendarId)
    }

    // Bounds and transform changes run together, and the same set serves for both the
    // shared-element enter and return.
    val transitionSet = TransitionSet().apply {
      ordering = TransitionSet.ORDERING_TOGETHER
      addTransition(ChangeBounds())
      addTransition(ChangeTransform())
    }
    futureFragment.sharedElementEnterTransition = transitionSet
    futureFragment.sharedElementReturnTransition = transitionSet

    futureFragment.enterTransition = Fade()

    // The back stack entry lets back return to the tab. commitAllowingStateLoss lets this run
    // after state is saved, but such a change can be lost when state is restored.
    supportFragmentManager.beginTransaction()
      .addToBackStack(null)
      .replace(R.id.guest_activity_container, futureFragment)
      .setReorderingAllowed(true)
      .commitAllowingStateLoss()
  }

  fun redirectToLogin() {
    hideKeyboard()
    bottom_navigation.selectedItemId = R.id.login_tab
  }

  fun redirectToRegister(email: String) {
    hideKeyboard()
    bottom_navigation.selectedItemId = R.id.register_tab

    val arguments: Bundle = Bundle().apply {
      putString("email", email)
    }
    // The email is handed over after the tab switch, under the key "email" for the register tab.
    mBottomNavFragmentManager.putBundle(arguments, R.id.register_tab)
  }

  override fun onDestroy() {
    // This runs on each destroy of the activity and is called before super.
    router.onCanceledAuth()
    super.onDestroy()
  }
}
