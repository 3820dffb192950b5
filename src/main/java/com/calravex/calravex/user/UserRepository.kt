/*
 * Signs the user in through the API (email login, social login or registration), and each success
 * ends in onAuthenticated, which stores the returned user and adds the device session account.
 * Profile reads go to the local users table first and fall back to the server, caching what it
 * returns. The other calls forward to UserApiService and turn a failing response into an
 * exception, many of them typed by status code. The one-time location-request flag lives in the
 * default SharedPreferences instead.
 */
package com.calravex.calravex.user

import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import com.calravex.calravex.auth.SessionAccount
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.events.model.db.Location
import com.calravex.calravex.user.api.UserApiService
import com.calravex.calravex.user.auth.model.api.AccountSettings
import com.calravex.calravex.user.auth.model.api.CheckRegistrationRequest
import com.calravex.calravex.user.auth.model.api.CheckRegistrationResponse
import com.calravex.calravex.user.auth.model.api.LoginRequest
import com.calravex.calravex.user.auth.model.api.Profile
import com.calravex.calravex.user.auth.model.api.RegisterRequest
import com.calravex.calravex.user.auth.model.api.ResetPasswordRequest
import com.calravex.calravex.user.auth.model.api.SocialLoginRequest
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.model.api.DeviceTokenApiModel
import com.calravex.calravex.user.model.api.NotificationsPreferenceApiModel
import com.calravex.calravex.user.model.api.OtherUserProfileApiModel
import com.calravex.calravex.user.model.api.PasswordChangeApiModel
import com.calravex.calravex.user.model.api.RecentTimeZonesApiModel
import com.calravex.calravex.user.model.api.ReportUserApiModel
import com.calravex.calravex.user.utils.CannotRegisterException
import com.calravex.calravex.user.utils.CreateAccountException
import com.calravex.calravex.user.utils.LoginException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Key of the flag in the app's default SharedPreferences; it reads as false until
 * setWasLocationRequested writes it.
 */
private const val WAS_LOCATION_REQUESTED_KEY = "was_location_requested"

/**
 * The signed-in user: the session lives in SessionManager (AccountManager), the profile in the
 * users table, and everything else on the server.
 */
class UserRepository(
    private val app: BaseApp,
    private val db: AppDatabase,
    private val userApi: UserApiService
) : IUserRepository {

    private val userDao = db.userDao()
    /**
     * A getter, so SessionManager.getInstance(app) is called again on every use instead of being
     * held in a field.
     */
    private val sessionManager get() = SessionManager.getInstance(app)
    private val sharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Failing responses map by status code, so 401 gives Unauthorized and 500 gives Failed. A
     * success without a body is also Failed, and only a user that is present reaches
     * onAuthenticated.
     */
    override suspend fun login(email: String, password: String): User {
        val response = userApi.login(LoginRequest(email, password))
        if (!response.isSuccessful) {
            throw when (response.code()) {
                401 -> LoginException.Unauthorized
                403 -> LoginException.Forbidden
                404 -> LoginException.NotFound
                else -> LoginException.Failed
            }
        }
        return onAuthenticated(response.body() ?: throw LoginException.Failed)
    }

    /**
     * Any failure of checkCanRegister reaches the caller as an HttpException, never as false.
     */
    override suspend fun postCheckCanRegister(email: String): Boolean =
        checkCanRegister(CheckRegistrationRequest(email)).canRegister

    override suspend fun checkCanRegister(checkRegistrationRequest: CheckRegistrationRequest): CheckRegistrationResponse {
        val response = userApi.checkCanRegister(checkRegistrationRequest)
        // Retrofit leaves body() null for a non-2xx response, so every failing status, and an
        // empty success, becomes an HttpException carrying the response.
        return response.body() ?: throw HttpException(response)
    }

    /**
     * Maps failures the same way as login, so the auth screens handle both kinds of sign-in alike.
     */
    override suspend fun postSocialLogin(accessToken: String?, socialProvider: String, socialId: String?, uuid: String?): User {
        val response = userApi.socialLogin(SocialLoginRequest(accessToken, socialProvider, socialId, uuid))
        if (!response.isSuccessful) {
            throw when (response.code()) {
                401 -> LoginException.Unauthorized
                403 -> LoginException.Forbidden
                404 -> LoginException.NotFound
                else -> LoginException.Failed
            }
        }
        return onAuthenticated(response.body() ?: throw LoginException.Failed)
    }

    /**
     * Only 409 gives CannotRegisterException; any other failure, or an empty success body, gives
     * CreateAccountException.
     */
    override suspend fun postRegister(email: String, password: String, fullName: String, hasAcceptedTerms: Boolean): User {
        val response = userApi.register(RegisterRequest(email, password, fullName, hasAcceptedTerms))
        if (!response.isSuccessful) {
            // 409: the email is taken.
            throw if (response.code() == 409) CannotRegisterException else CreateAccountException
        }
        return onAuthenticated(response.body() ?: throw CreateAccountException)
    }

    /**
     * Stores the user and adds the device account that carries its login token, so the session
     * (and AuthInterceptor's login-token header) exists from here on.
     */
    private suspend fun onAuthenticated(user: User): User = withContext(Dispatchers.IO) {
        // Only one account is kept on the device: another user's session refuses this one, while
        // the same user (a login right after registering) keeps the account it has.
        val session = sessionManager.getSessionAccount()
        if (session != null && session.userId != user.userId) throw LoginException.AlreadyLoggedIn
        // The session check runs before any write, so a refused login leaves both the users table
        // and the device accounts untouched.
        userDao.upsert(user)
        sessionManager.addAccount(user)
        sessionManager.getSession()
        user
    }

    /**
     * Returns the response only when it succeeded; every failure throws instead.
     */
    override suspend fun postResetPassword(email: String?): Response<String> {
        val response = userApi.resetPassword(ResetPasswordRequest(email))
        // LoginViewModel reads a 404 from an HttpException.
        if (!response.isSuccessful) throw HttpException(response)
        return response
    }

    override suspend fun putAccountSettings(userId: String, profile: Profile) {
        val response = userApi.putProfile(userId, profile)
        if (!response.isSuccessful) throw HttpException(response)
        // A successful response without a body stores nothing, and the local profile stays as it
        // was.
        response.body()?.let { withContext(Dispatchers.IO) { userDao.upsert(it) } }
    }

    /**
     * Overload that sends account settings; nothing is stored locally on success.
     */
    suspend fun putAccountSettings(userId: String, settings: AccountSettings) {
        val response = userApi.putAccountSettings(userId, settings)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * Registers the device's push token for the user.
     */
    suspend fun putAccountSettings(userId: String, fcmToken: String) {
        // Same method name with a String parameter, so Kotlin picks this overload whenever a push
        // token is passed.
        val response = userApi.putDeviceToken(userId, DeviceTokenApiModel(fcmToken))
        if (!response.isSuccessful) throw HttpException(response)
    }

    suspend fun setNotificationsPreferences(userId: String, areNotificationsEnabled: Boolean) {
        val response = userApi.putNotificationsPreference(userId, NotificationsPreferenceApiModel(areNotificationsEnabled))
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun updateUserProfile(user: User) = withContext(Dispatchers.IO) {
        userDao.upsert(user)
    }

    /**
     * Only 429 is told apart, as ReportAlreadySubmittedError; every other failing code gives
     * ReportSubmitFailedError.
     */
    override suspend fun reportUser(userId: String, reason: String) {
        val response = userApi.reportUser(userId, ReportUserApiModel(reason))

        if (!response.isSuccessful) {
            when (response.code()) {
                429 -> {
                    throw ReportAlreadySubmittedError()
                }
                else -> {
                    throw ReportSubmitFailedError()
                }
            }
        }
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String) {
        val response = userApi.changePassword(
            PasswordChangeApiModel(
                oldPassword = oldPassword,
                newPassword = newPassword
            )
        )
        // The branches are checked in order. For example, 400 gives ChangePasswordInvalidError,
        // 422 gives ChangePasswordClientError, and 503 or any other code outside 400..499 gives
        // ChangePasswordServerError.
        if(!response.isSuccessful) {
            when (response.code()) {
                400 -> {
                    throw ChangePasswordInvalidError()
                }
                in 401..499 -> {
                    throw ChangePasswordClientError()
                }
                else -> {
                    throw ChangePasswordServerError()
                }
            }
        }
    }

    override suspend fun searchUsers(query: String): List<Contact> {
        return userApi.userSearch(query).await()
    }

    override suspend fun getOtherUserProfile(userId: String): OtherUserProfileApiModel {
        val response = userApi.getUserProfile(userId)

        // A 400 is read as a deleted account. Other failures give GetUserProfileError, and a
        // success without a body throws NullPointerException.
        if (!response.isSuccessful) {
            if (response.code() == 400) {
                throw AccountDeletedError()
            }
            throw GetUserProfileError()
        }

        val body = response.body()
        if (body != null) {
            return body
        }
        throw NullPointerException()
    }

    /**
     * Get the profile information for this users account
     */
    override suspend fun getMyProfile(userId: String): User {
        val response = userApi.getAccount(userId)

        // Any failing status gives a bare Throwable, so callers cannot tell the causes apart.
        if (!response.isSuccessful) {
            throw Throwable()
        }

        val body = response.body()
        if (body != null) {
            return body
        }
        throw NullPointerException()

    }

    override suspend fun getUser(userId: String): User = withContext(Dispatchers.IO) {
        // A stored user is returned as it is and is never refreshed here. The server is asked only
        // when the table has no row for the id, and the fetched user is upserted so the next call
        // stays local.
        userDao.selectUser(userId) ?: getMyProfile(userId).also { userDao.upsert(it) }
    }

    /**
     * The LiveData comes from the DAO, so it emits again whenever the user's row changes, for
     * instance after the upsert in putAccountSettings.
     */
    override suspend fun getUserObservable(userId: String): LiveData<User> = userDao.load(userId)

    override suspend fun unregisterFromNotifications() {
        // When no one is signed in, no request is sent.
        val userId = getUserID() ?: return
        userApi.deleteDeviceTokens(userId)
    }

    /**
     * The flag is the interface's isAccountDeleted (DeleteAccountUseCase passes whether the delete
     * succeeded; LogoutUseCase names it callRemoteLogout and passes false): a deleted account has
     * no server session left, so it is logged out locally only; any other logout also ends the
     * server session.
     */
    override fun logout(callRemoteLogout: Boolean, postRemoveLambda: (() -> Unit)?) =
        sessionManager.logout(app, isLocalLogout = callRemoteLogout, postRemoveLambda = postRemoveLambda)

    /**
     * Logs the current user out
     */
    suspend fun logoutApi() = userApi.logout()

    /**
     * Wipes what the signed-in user left in the database.
     */
    fun deleteUserData() = db.clearAllTables()

    /**
     * Runs on the IO dispatcher because reading the session touches the device accounts.
     */
    override suspend fun getSession(): SessionAccount? = withContext(Dispatchers.IO) { sessionManager.getSession() }

    /**
     * Gets the timezones that the user has recently accessed on the server
     */
    override suspend fun getRecentTimezones(userId: String): RecentTimeZonesApiModel {

        val response = userApi.getTimezones(userId)

        if (!response.isSuccessful) {
            throw Throwable("Error getting recent timezones")
        }

        // A successful response with a null body makes the cast throw instead of returning null.
        return response.body() as RecentTimeZonesApiModel
    }

    override suspend fun getSessionAccount(): SessionAccount? = sessionManager.getSessionAccount()

    override fun getUserToken(): String? = sessionManager.getAuthToken()

    /**
     * Read from memory, without suspending; it is null when no account is signed in.
     */
    override fun getUserID(): String? = sessionManager.accountUserId

    /**
     * Returns the request's Deferred without awaiting it, so the caller awaits it and reads the
     * response.
     */
    override suspend fun deleteAccountAsync(userID: String): Deferred<Response<Unit>> = userApi.deleteAccountAsync(userID)

    suspend fun getRecentlyUsedLocations(): List<Location> {
        // Signed out, the list is empty and no request is made. Results are converted with
        // toDbModel but are not stored.
        val userId = getUserID() ?: return emptyList()
        return userApi.getRecentlyUsedLocations(userId).map { it.toDbModel() }
    }

    fun getWasLocationRequested(): Boolean = sharedPreferences.getBoolean(WAS_LOCATION_REQUESTED_KEY, false)

    /**
     * apply() writes in the background, so a read right after this call in the same process
     * already sees the new value.
     */
    fun setWasLocationRequested(wasRequested: Boolean) =
        sharedPreferences.edit().putBoolean(WAS_LOCATION_REQUESTED_KEY, wasRequested).apply()
}
