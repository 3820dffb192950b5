/*
 * Shows the onboarding fragment and later hands off to guest mode by replacing this activity with
 * GuestActivity.
 */
package com.calravex.calravex.main.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calravex.calravex.R
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.main.fragment.OnBoardingFragment

class OnboardingActivity: AppCompatActivity(){

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    openOnboardingScreen()
  }

  fun redirectToGuestMode() {
    router.replace(
      this,
      GuestActivity::class,
      true
    ) {
      // The extras this activity was started with are copied unchanged, so GuestActivity receives
      // the email and redirect flags it was given.
      intent.extras?.let {
        putAll(it)
      }
    }
  }

  private fun openOnboardingScreen() {
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.fragment_content_container, OnBoardingFragment.newInstance())
      .commit()
  }
}
