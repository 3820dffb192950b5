/*
 * Shows two animated vector logos, then routes the user once a Branch session callback has fired
 * and the splash animation time has passed. onStart starts the session with the intent's data, and
 * the callback writes any invitation or organisation fields from the returned JSON into the
 * handler's shared branchIoOptions bundle. It then schedules a delayed message, and the handler
 * decides the route by whether that bundle is empty. onDestroy clears pending messages so no
 * routing runs after the activity is gone.
 */
package com.calravex.calravex.main.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.log.returnLogError
import com.calravex.calravex.main.data.model.RegisterType
import com.calravex.calravex.main.utils.StartUpRouterHelper
import com.calravex.calravex.organisations.OrganisationDeepLinkModel
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.lang.ref.WeakReference
import kotlin.math.max
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    /**
     * Lazy, so it is bound to this activity on first use; its branchIoOptions bundle is the state
     * shared between the Branch callback and handleMessage.
     */
    private val loginHandler: DelayHandler by lazy {
        DelayHandler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val base = SplashActivity@ this
        // create can return null, which is why start is a safe call; the ImageView then just gets
        // no drawable.
        val logo = AnimatedVectorDrawableCompat.create(base, R.drawable.animated_splash_logo)
        findViewById<ImageView>(R.id.splash_logo)!!.setImageDrawable(logo)
        logo?.start()

        val logoText = AnimatedVectorDrawableCompat.create(base, R.drawable.animated_splash_logo_text)
        findViewById<ImageView>(R.id.splash_logo_text)!!.setImageDrawable(logoText)
        logoText?.start()
    }

    override fun onStart() {
        super.onStart()
        // Captured before initSession so the delay subtracts the time Branch took: a callback
        // after 500 ms schedules routing in 800 ms, and one after 2000 ms gives -700, clamped to
        // zero.
        val timeSinceStart = System.currentTimeMillis()
        Branch.getInstance().initSession(object : Branch.BranchReferralInitListener {
            override fun onInitFinished(obj: JSONObject?, e: BranchError?) {
                // On a Branch error routing still goes ahead, with no referral options added.
                if (e != null) {
                    continueFromAnimation(ANIMATION_TIME - (System.currentTimeMillis() - timeSinceStart))
                    this@SplashActivity.returnLogError("Unable to parse branch.io params! $e")
                    return
                }

                loginHandler.apply {
                    val userObj = obj?.optJSONObject("user")
                    val organisationObj = obj?.optJSONObject("organization")
                    // Options are added only when a "user" object exists; with an "organization"
                    // object the organisation path is taken, otherwise the invitation path.
                    if (userObj != null) {
                        if (organisationObj != null) {
                            addOrganisationExtras(branchIoOptions, userObj, organisationObj)
                        } else {
                            addInvitationExtras(branchIoOptions, userObj)
                        }
                    }
                }


                continueFromAnimation(ANIMATION_TIME - (System.currentTimeMillis() - timeSinceStart))
            }
        }, intent.data, this)
    }

    /**
     * With a blank or missing email nothing is written, so this launch counts as having no
     * referral options.
     */
    private fun addInvitationExtras(bundle: Bundle, userObj: JSONObject) {
        val email = userObj.optString("email")
        if (email.isNullOrBlank()) return

        bundle.putBoolean("redirectToChatFlow", true)
        bundle.putSerializable("auth_flow_type", RegisterType)
        bundle.putBoolean("_AUTH_REPLACE_STACK", true)
        bundle.putString("redirectToChatData", email)
    }

    /**
     * Organisation data is stored only when both the id and the email are non-blank, but the
     * replace-stack flag is always set, so the bundle is never empty after this call.
     */
    private fun addOrganisationExtras(bundle: Bundle, userObj: JSONObject, organisationObj: JSONObject) {
        val organisationId = organisationObj.optString("organizationId")
        val name = organisationObj.optString("name")
        val logoURL = organisationObj.optString("logoURL")
        val email = userObj.optString("email")
        val inviterName = userObj.optString("name")
        if (organisationId.isNotBlank() && email.isNotBlank()) {
            bundle.putBoolean("setOrganization", true)
            bundle.putSerializable("organization-data", OrganisationDeepLinkModel(organisationId, name, logoURL, email, inviterName))
            bundle.putString("organizationId", organisationId)
        }
        if(!userObj.has("userId")){ //if the userId exists, we wont store the authFlowType
            bundle.putSerializable("auth_flow_type", RegisterType)
        }
        bundle.putBoolean("_AUTH_REPLACE_STACK", true)
    }

    /**
     * Later reads of intent, such as the extras merged in handleMessage, see this new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        this.intent = intent
    }

    /**
     * max keeps a negative remainder at zero, so the message is then delivered as soon as
     * possible.
     */
    private fun continueFromAnimation(millis: Long = ANIMATION_TIME) {
        val msg = loginHandler.obtainMessage()
        loginHandler.sendMessageDelayed(msg, max(0L, millis))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending routing message, so routing cannot start for a destroyed activity.
        loginHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val ANIMATION_TIME = 1300L

        /**
         * Holds the activity weakly so a pending delayed message does not keep it alive; if it has
         * been collected, handleMessage returns without routing.
         */
        class DelayHandler(activity: SplashActivity) : Handler() {
            private val weakActivity: WeakReference<SplashActivity> = WeakReference(activity)
            val branchIoOptions = Bundle()
            override fun handleMessage(msg: Message) {
                // Clears other queued messages first, so if several were scheduled, for example by
                // repeated onStart calls, only this one routes.
                removeCallbacksAndMessages(null)
                val splashAct = weakActivity.get() ?: return
                val hasReferralOptions = branchIoOptions.isEmpty.not()
                // The intent's extras are added after the referral options, so on a key clash the
                // intent's value wins.
                val extra = Bundle().apply {
                    if (hasReferralOptions) putAll(branchIoOptions)
                    splashAct.intent.extras?.let { putAll(it) }
                }

                val startUpHelper = StartUpRouterHelper(splashAct, SessionManager.getInstance(splashAct.application))

                // The route depends only on whether the Branch callback added any options.
                if (hasReferralOptions) {
                    router.setPostAuthOptions(branchIoOptions)
                    startUpHelper.routeToMainScreen(extra)
                } else {
                    startUpHelper.checkIfStartupAuthFlow(extra)
                }
            }
        }
    }
}
