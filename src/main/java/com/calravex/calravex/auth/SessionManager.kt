/*
 * Holds the signed-in session for the app's one AccountManager account of type
 * "com.calravex.calravex.account" and caches it in sessionAccount once an auth token has been
 * read. Every lookup ends in the blocking getSession, which reads a token for the first such
 * account and passes the result bundle to setupAccount to fill the cache. The callback and suspend
 * variants run that lookup on a background executor or the IO dispatcher. addAccount registers the
 * account and its periodic sync, and checkAccount asks AccountManager for a token through an
 * activity. Logout calls the logout API, removes the account and then clears storage;
 * logoutInitiated keeps logoutRestart from running twice.
 */
package com.calravex.calravex.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.OperationCanceledException
import android.preference.PreferenceManager
import androidx.annotation.WorkerThread
import com.calravex.calravex.R
import com.calravex.calravex.auth.service.AuthTokenCallback
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.pusherDelegate
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.reminder.ReminderHelper
import com.calravex.calravex.user.model.User
import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId
import io.fabric.sdk.android.Fabric
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Passed to addPeriodicSync, which takes seconds, so 60 * 60 gives a sync every hour.
 */
private const val SYNC_INTERVAL = (60 * 60).toLong()


class SessionManager private constructor(private val application: BaseApp) {
    private var sessionAccount: SessionAccount? = null
    // Falls back to the literal account type while no session is cached.
    private val accountType: String
        get() = sessionAccount?.type ?: "com.calravex.calravex.account"
    // The getter is given this JVM name so it does not clash with getAccountUserId below, which
    // returns the same value.
    @get:JvmName("accountUserId")
    val accountUserId: String? get() = sessionAccount?.userId
    fun getAccountUserId() = accountUserId
    private val accountManager = AccountManager.get(application)
    // Set under the lock in logoutRestart. It is reset only when setupAccount stores a different
    // session.
    private var logoutInitiated = false

    private val sessionManagerJob = Job()
    // Coroutines launched by logout and wipeAccount run on the main thread under
    // sessionManagerJob.
    internal val uiScope = CoroutineScope(Main + sessionManagerJob)

    // Returns only the cached token and never blocks. With no token and an activity, it starts
    // checkAccount asynchronously and still returns null, so the caller must ask again later.
    fun getAuthToken(activity: Activity? = null): String? {
        sessionAccount?.authToken?.let { return@getAuthToken it }

        activity?.let { checkAccount(it) }

        return null
    }

    // Switches to IO because getSession() blocks on AccountManager.
    suspend fun getSessionAccount(): SessionAccount? = withContext(IO) { sessionAccount ?: getSession() }

    // A cached session is handed back at once on the caller's thread. Otherwise the lookup runs on
    // networkIO and the callback is posted to mainThread, possibly with null.
    fun getSession(callback: (SessionAccount?) -> Unit) {
        sessionAccount?.let { return@getSession callback(it) }

        //Longer running op, so needs to be done off main thread
        with(application.executors) {
            networkIO().execute {
                val sA = getSession()
                mainThread().execute {
                    callback(sA)
                }
            }
        }
    }

    // The blocking lookup, also read as a property.
    @get:WorkerThread @get:JvmName("session")
    val session: SessionAccount? get() = getSession()

    @WorkerThread
    fun getSession(): SessionAccount? {
        // Only the first account of this type is used, since addAccount keeps just one.
        val accounts = accountManager.getAccountsByType("com.calravex.calravex.account")

        if (accounts.isNotEmpty()) {
            retrieveAuthToken(accounts)?.let {
                setupAccount(it)
                // Returns whatever setupAccount left in sessionAccount. If the account has no
                // stored user id, that is the previous value, which may be null.
                return sessionAccount
            }
        }

        return null
    }

    // notifyAuthFailure is false and there is no callback, so getResult blocks for at most one
    // minute. A cancellation is logged and gives null. IOException and AuthenticatorException from
    // getResult reach the caller.
    private fun retrieveAuthToken(accounts: Array<Account>): Bundle? = accountManager.getAuthToken(accounts[0], "Full access", null, false, null, null)
            .run {
                try {
                    return@run getResult(1, TimeUnit.MINUTES)
                } catch (ex: OperationCanceledException) {
                    Timber.i(ex)
                }
                return@run null
            }

    // Reads the standard AccountManager result keys for account name, type and token. A missing
    // key throws at the !!.
    private fun setupAccount(bundle: Bundle) = with (bundle) {
        setupAccount(getString("authAccount")!!, getString("accountType")!!, getString("authtoken")!!)
    }

    private fun setupAccount(name: String, type: String, token: String) {
        // The user id is read from the account's user data. If it is absent, nothing is changed.
        accountManager.getUserData(Account(name, type), "key_accountuser_id")?.also { userId ->
            if (isSameAccount(userId, name, type, token)) return@setupAccount

            sessionAccount = SessionAccount(name, type, token, userId)

            // Ties crash reports to the new user id.
            if (Fabric.isInitialized()) Crashlytics.setUserIdentifier(sessionAccount!!.userId)

            // Re-arms logoutRestart for the new session.
            logoutInitiated = false
        }
    }

    // Comparing with == true turns a missing cached session into false.
    private fun isSameAccount(userId: String, name: String, type: String, token: String) = sessionAccount?.run {
        return@run this.userId == userId && this.name == name && this.type == type && this.authToken == token
    } == true

    fun addAccount(user: User): Unit = with(user) {
        Timber.d("addAccount")
        val userId = userId
        val name = name
        val newAcc = Account(name!!, "com.calravex.calravex.account")

        // Only a single account is kept
        accountManager.getAccountsByType("com.calravex.calravex.account").also {
            // Returns early if any account of this type exists, so a second login neither adds an
            // account nor updates the existing one.
            if (!it.isNullOrEmpty()) return@addAccount
        }

        Timber.d("addAccount > addAccountExplicitly")
        val loginToken = loginToken

        val userData = Bundle()
        userData.putString("key_accountuser_id", userId)
        // The account is added with no password and the user id stored as user data. The token and
        // sync are set up only if the add succeeds.
        if (accountManager.addAccountExplicitly(newAcc, null, userData)) {
            accountManager.setAuthToken(newAcc, "Full access", loginToken)
            if (sessionAccount == null) {
                // setupAccount reads back the user id stored just above, so the session gets
                // filled only after the account exists.
                setupAccount(name!!, "com.calravex.calravex.account", loginToken!!)
            }

            scheduleSyncForAccount(newAcc)
        }

    }

    // The callback fills the session and invokes onAuthTokenReady only when a non-null bundle
    // arrives.
    fun checkAccount(activity: Activity, onAuthTokenReady: (() -> Unit)? = null) {
        val callback = (object: AuthTokenCallback() {
            override fun onGetAuthTokenResult(bnd: Bundle?) {
                bnd?.let {
                    setupAccount(it)
                    onAuthTokenReady?.invoke()
                }
            }
        })

        val features = Bundle()
        features.putBoolean("LAUNCHER_START", true)
        features.putBoolean("is_from_logout", true)

        val accountName = sessionAccount?.name
        val authToken = sessionAccount?.authToken
        if (!accountName.isNullOrEmpty() && !authToken.isNullOrEmpty()) {
            // The features bundle goes to the authenticator as options, and the activity lets it
            // show UI if needed.
            accountManager.getAuthToken(Account(accountName, accountType),
                    "Full access",
                    features, activity, callback, null)
        } else {
            //For when a session is killed and restarts and the auth account has not been created yet
            checkForAccounts(activity, features, callback)
        }
    }

    // The features bundle is passed as addAccountOptions; the account features filter is null.
    private fun checkForAccounts(activity: Activity, features: Bundle, callback: (AuthTokenCallback)) = accountManager.getAuthTokenByFeatures(
            "com.calravex.calravex.account",
            "Full access",
            null, activity, features, null, callback, null)

    fun logoutRestart(context: Context, isLocalLogout: Boolean = false) {
        // The check-and-set is done under the lock so concurrent callers start only one logout.
        // Later calls are ignored until setupAccount clears the flag.
        synchronized(this) {
            when {
                logoutInitiated -> return
                else -> logoutInitiated = true
            }
        }

        logout(context, isLocalLogout) {
            router.newAuthActivityTask()
        }
    }

    // The session is looked up first, and its callback runs on the main thread. With no session,
    // the coroutine returns before any cleanup, postRemoveLambda is never called, and
    // logoutInitiated stays true.
    fun logout(context: Context, isLocalLogout: Boolean, postRemoveLambda: (() -> Unit)? = null) = getSession { sA ->
        uiScope.launch {
            val accountName = sA?.name
            val accountType = sA?.type
            val authToken = sA?.authToken

            if (accountName == null || accountType == null)
                return@launch

            try {
                // The server call is skipped for local logouts and blank tokens.
                if (!authToken.isNullOrBlank() && !isLocalLogout) {
                    userRepository.logoutApi()
                }
            } catch (t: Throwable) {
                Timber.e(t) // We don't care if this fails
            } finally {
                // Runs in finally, so the local wipe happens even if logoutApi throws. sA is
                // non-null here because accountName was read from it.
                localLogout(context, Account(accountName, accountType), sA!!, postRemoveLambda)
            }
        }
    }

    internal suspend fun localLogout(context: Context, account: Account, sA: SessionAccount, postRemoveLambda: (() -> Unit)?) = withContext(IO) {
        // This is a blocking call, which is why localLogout runs on IO.
        FirebaseInstanceId.getInstance().deleteInstanceId()
        wipeAccount(context, account, sA.type, sA.authToken, postRemoveLambda)
    }

    private fun wipeAccount(context: Context,
                            account: Account?,
                            accountType: String?,
                            authToken: String?,
                            postRemoveLambda: (() -> Unit)?) {
        // Called on the main looper once removal finishes. It launches a coroutine because
        // cleanUpStorage suspends, and postRemoveLambda runs only after storage is cleared.
        val removeAccountCallback: () -> Unit = {
            uiScope.launch {
                cleanUpStorage(context, accountType, authToken)
                postRemoveLambda?.invoke()
            }
        }

        // With a null account, cleanup runs immediately without any removal.
        account?.run { removeAccountLocally(context, this, removeAccountCallback) }
                ?: removeAccountCallback()
    }

    internal suspend fun cleanUpStorage(context: Context, type: String?, token: String?) = withContext(IO) {
        ReminderHelper(application).cancelLastReminder()

        if (!token.isNullOrBlank()) {
            // Invalidating the token makes AccountManager stop returning this cached token.
            accountManager.invalidateAuthToken(type, token)
        }
        // Clearing this makes getAuthToken return null from here on.
        sessionAccount = null
        if (Fabric.isInitialized())
            Crashlytics.setUserIdentifier("")

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        pusherDelegate.clean()

        userRepository.deleteUserData()
    }

    private fun removeAccountLocally(context: Context, account: Account, function: () -> Unit) {
        // An Activity context lets the authenticator show UI, and other contexts pass null. The
        // callback ignores the result, so cleanup runs whether or not removal succeeded.
        accountManager.removeAccount(account, context as? Activity,
                AccountManagerCallback { function() }, Handler(Looper.getMainLooper()))
    }

    fun clearSharedPrefs(context: Context) {
        // Clears both the default preferences and the app's named file; apply writes
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
        context.getSharedPreferences(context.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE).edit().clear().apply()
    }

    private fun scheduleSyncForAccount(newAccount: Account) {
        ContentResolver.setIsSyncable(newAccount, "com.calravex.calravex.common.provider", 1)
        ContentResolver.setSyncAutomatically(newAccount, "com.calravex.calravex.common.provider", true)
        // The sync uses empty extras and repeats every SYNC_INTERVAL seconds.
        ContentResolver.addPeriodicSync(newAccount, "com.calravex.calravex.common.provider", Bundle(), SYNC_INTERVAL)
    }

    companion object {
        private var sInstance: SessionManager? = null

        /**
         * One a process, as the process has one application (a host that makes a new application,
         * as Robolectric does for each test, gets a new one). Fails with ClassCastException if the
         * application is not a BaseApp.
         */
        fun getInstance(application: Application) = sInstance?.takeIf { it.application === application } ?: synchronized(SessionManager::class.java) {
            // Checked again inside the lock so two racing callers cannot build two instances. A
            // different application replaces the stored instance.
            sInstance?.takeIf { it.application === application } ?: SessionManager(application as BaseApp)
                    .also { sInstance = it }
        }
    }
}
