/*
 * Declares the user-account operations the app calls: login and registration, password reset and
 * change, profile reads and updates, search, reports, session and token access, notification
 * unregistration, logout and deletion. Every method except logout, getUserToken and getUserID
 * suspends. DeleteAccountUseCase calls getUserID, then unregisterFromNotifications, then
 * deleteAccountAsync, and finally logout.
 */
package com.calravex.calravex.user

import androidx.lifecycle.LiveData
import com.calravex.calravex.auth.SessionAccount
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.user.auth.model.api.CheckRegistrationRequest
import com.calravex.calravex.user.auth.model.api.CheckRegistrationResponse
import com.calravex.calravex.user.auth.model.api.Profile
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.model.api.OtherUserProfileApiModel
import com.calravex.calravex.user.model.api.RecentTimeZonesApiModel
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface IUserRepository {

    suspend fun login(email: String, password: String): User
    suspend fun postCheckCanRegister(email: String): Boolean
    suspend fun checkCanRegister(checkRegistrationRequest: CheckRegistrationRequest)
            : CheckRegistrationResponse
    suspend fun postSocialLogin(
        accessToken: String? = null,
        socialProvider: String,
        socialId: String? = null,
        uuid: String? = null
    ): User

    suspend fun postRegister(
        email: String,
        password: String,
        fullName: String,
        hasAcceptedTerms: Boolean
    ): User

    /**
     * Accepts a nullable email; ResetPasswordUseCase rejects null or blank values before calling
     * it.
     */
    suspend fun postResetPassword(email: String?): Response<String>
    suspend fun putAccountSettings(userId: String, profile: Profile)
    suspend fun updateUserProfile(user: User)
    suspend fun reportUser(userId: String, reason: String)
    suspend fun changePassword(oldPassword: String, newPassword: String)
    suspend fun searchUsers(query: String): List<Contact>
    suspend fun getOtherUserProfile(userId: String): OtherUserProfileApiModel
    suspend fun getMyProfile(userId: String): User
    suspend fun getUser(userId: String): User
    suspend fun getUserObservable(userId: String): LiveData<User>
    suspend fun unregisterFromNotifications()
    /**
     * DeleteAccountUseCase passes the delete response's success flag as isAccountDeleted.
     * postRemoveLambda is optional and defaults to null.
     */
    fun logout(isAccountDeleted: Boolean, postRemoveLambda: (() -> Unit)? = null)
    suspend fun getSession(): SessionAccount?
    suspend fun getRecentTimezones(userId: String): RecentTimeZonesApiModel
    @Suppress("UNUSED")
    suspend fun getSessionAccount(): SessionAccount?
    fun getUserToken(): String?
    fun getUserID(): String?
    suspend fun deleteAccountAsync(userID: String): Deferred<Response<Unit>>
}
