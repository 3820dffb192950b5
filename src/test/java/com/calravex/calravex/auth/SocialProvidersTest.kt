/*
 * Exercises the Facebook and Google sign-in providers outside any view model. Each test calls
 * provideToken with one shared callback that records the result, the error and how many times it
 * ran. screenReturns then finds the activity the provider started for a result and sends a chosen
 * result code back through AuthProviders.onActivityResult under that activity's request code.
 * JUnit builds a new instance for each test, so the recorded fields start empty each time. The
 * tests compare a successful return with a cancelled one for both providers.
 */
package com.calravex.calravex.auth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calravex.calravex.auth.providers.AuthProviders
import com.calravex.calravex.auth.providers.GoogleLoginCancelled
import com.calravex.calravex.auth.providers.ProviderResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in providers as GuestActivity joins them: provideToken starts the provider's screen,
 * and its activity result comes back through AuthProviders.onActivityResult.
 */
@RunWith(RobolectricTestRunner::class)
class SocialProvidersTest {

    private lateinit var activity: FragmentActivity
    private var result: ProviderResult? = null
    private var error: Exception? = null
    /**
     * Counts callback runs, so a test can require exactly one answer per sign-in.
     */
    private var calls = 0

    @Before
    fun setUp() {
        // The activity is fully set up, so providers can start their screens from it for a result.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Keeps the latest result and error and counts the call. It does not check that the two are
     * exclusive.
     */
    private val callback: (ProviderResult?, Exception?) -> Unit = { r, e -> result = r; error = e; calls++ }

    /** Plays the provider's screen: it comes back with resultCode. */
    private fun screenReturns(resultCode: Int, data: Intent?) {
        // The request code of the started activity is what routes the result back to the provider
        // that asked.
        val started = shadowOf(activity).nextStartedActivityForResult
        AuthProviders.onActivityResult(started.requestCode, resultCode, data)
    }

    @Test
    fun facebookLoginGivesTokenEmailAndIds() {
        AuthProviders.facebookProvider().provideToken(activity, callback)
        // Even an empty result Intent must yield a filled token, an email containing @, a user id
        // and a business token.
        screenReturns(Activity.RESULT_OK, Intent())

        assertEquals(1, calls)
        assertEquals("facebook", result!!.provider)
        assertTrue(result!!.options["token"]!!.isNotEmpty())
        assertTrue(result!!.options["email"]!!.contains("@"))
        assertTrue(result!!.options["userId"]!!.isNotEmpty())
        assertTrue(result!!.options["businessToken"]!!.isNotEmpty())
    }

    @Test
    fun facebookLoginLeftWithoutSigningInGivesNothing() {
        AuthProviders.facebookProvider().provideToken(activity, callback)
        // A cancelled Facebook screen still calls back once, with neither a result nor an error.
        screenReturns(Activity.RESULT_CANCELED, null)

        assertEquals(1, calls)
        assertNull(result)
        assertNull(error)
    }

    @Test
    fun googleSignInGivesAuthCodeAndEmail() {
        AuthProviders.googlePlusProvider().provideToken(activity, callback)
        screenReturns(Activity.RESULT_OK, Intent())

        assertEquals(1, calls)
        assertEquals("google", result!!.provider)
        assertTrue(result!!.options["accessCode"]!!.isNotEmpty())
        assertTrue(result!!.options["email"]!!.contains("@"))
    }

    @Test
    fun googleSignInCancelledReportsGoogleLoginCancelled() {
        AuthProviders.googlePlusProvider().provideToken(activity, callback)
        // A cancelled Google sign-in reports a GoogleLoginCancelled error, unlike Facebook, which
        // reports nothing.
        screenReturns(Activity.RESULT_CANCELED, null)

        assertNull(result)
        assertTrue(error is GoogleLoginCancelled)
    }
}
