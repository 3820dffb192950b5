/*
 * Gives Room access to the users table: lookups by id or first row, LiveData observers, replacing
 * inserts and a merging upsert. upsert reads each user's stored row and fills the incoming user's
 * null fields from it before inserting. deleteAll empties the table.
 */
package com.calravex.calravex.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calravex.calravex.user.model.User

@Dao
interface UserDao {

    /**
     * On a conflict the existing row is overwritten, which is what lets upsert update stored
     * users.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: User)

    @Query("SELECT * FROM users WHERE user_id = :userId")
    fun selectUser(userId: String): User?

    @Query("SELECT * FROM users LIMIT 1")
    fun loadFirstUser(): User?

    @Query("SELECT * FROM users WHERE user_id = :userId")
    fun load(userId: String): LiveData<User>

    @Query("SELECT * FROM users LIMIT 1")
    fun observeFirstUser(): LiveData<User>

    /**
     * Runs the selects and the final insert in one transaction, so no write can come between
     * reading a row and replacing it.
     */
    @Transaction
    fun upsert(vararg user: User) {
        // When no row is stored, selectedUser is the new user itself, so every fallback gives the
        // new value.
        val upsertedUsers = user.map { newUser ->
            val selectedUser = selectUser(newUser.userId) ?: newUser

            // Scalar fields keep the stored value when the new one is null. Contact, description,
            // privacy and hasUpdatedProfile always take the new value. Example: stored name Ann,
            // new name null and new contact null give name Ann and a Contact whose three fields
            // are null.
            User(
                userId = newUser.userId,
                name = newUser.name ?: selectedUser.name,
                email = newUser.email ?: selectedUser.email,
                loginToken = newUser.loginToken ?: selectedUser.loginToken,
                imageLink = newUser.imageLink ?: selectedUser.imageLink,
                status = newUser.status ?: selectedUser.status,
                timezone = newUser.timezone ?: selectedUser.timezone,
                role = newUser.role ?: selectedUser.role,
                socialId = newUser.socialId ?: selectedUser.socialId,
                socialProvider = newUser.socialProvider ?: selectedUser.socialProvider,
                temperatureScale = newUser.temperatureScale ?: selectedUser.temperatureScale,
                emails = newUser.emails ?: selectedUser.emails,
                lastKnownLocation = newUser.lastKnownLocation ?: selectedUser.lastKnownLocation,
                contact = User.Contact(
                    phoneNumber = newUser.contact?.phoneNumber,
                    facebook = newUser.contact?.facebook,
                    linkedIn = newUser.contact?.linkedIn
                ),
                description = newUser.description,
                privacy = User.Privacy(
                    email = newUser.privacy?.email,
                    phoneNumber = newUser.privacy?.phoneNumber,
                    linkedIn = newUser.privacy?.linkedIn,
                    facebook = newUser.privacy?.facebook),
                hasUpdatedProfile = newUser.hasUpdatedProfile
            )
        }

        insert(*upsertedUsers.toTypedArray())
    }

    @Query("DELETE FROM users")
    fun deleteAll()
}
