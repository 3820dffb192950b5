/*
 * Defines the user record shared by the API and the Room table users, keyed by user_id. Scalar
 * fields map to their own columns. The emails list goes through UserTypeConverters into one JSON
 * column. lastKnownLocation, contact and privacy are embedded as extra columns: contact_ and
 * privacy_ prefixes keep their names apart, while the location's columns are unprefixed and must
 * not repeat User's own. Settings is not a field of User, so it is never stored in this table and
 * is sent through AccountSettings.
 */
package com.calravex.calravex.user.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calravex.calravex.events.model.db.Location

/**
 * The signed-in user's account as the API returns it and the database keeps it.
 */
@Entity(tableName = "users")
@TypeConverters(UserTypeConverters::class)
data class User(
    @PrimaryKey
    @ColumnInfo(name = "user_id") var userId: String,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "email") var email: String? = null,
    @ColumnInfo(name = "login_token") var loginToken: String? = null,
    @ColumnInfo(name = "image_link") var imageLink: String? = null,
    @ColumnInfo(name = "status") var status: String? = null,
    @ColumnInfo(name = "timezone") var timezone: String? = null,
    @ColumnInfo(name = "role") var role: String? = null,
    @ColumnInfo(name = "social_id") var socialId: String? = null,
    @ColumnInfo(name = "social_provider") var socialProvider: String? = null,
    @ColumnInfo(name = "temperature_scale") var temperatureScale: String? = null,
    @ColumnInfo(name = "emails") var emails: List<Email>? = null,
    @Embedded var lastKnownLocation: Location? = null,
    @Embedded(prefix = "contact_") var contact: Contact? = null,
    @ColumnInfo(name = "description") var description: String? = null,
    @Embedded(prefix = "privacy_") var privacy: Privacy? = null,
    @ColumnInfo(name = "has_updated_profile") var hasUpdatedProfile: Boolean? = null
) {
    /**
     * Has no Room annotations: Gson serializes it inside the JSON emails column.
     */
    data class Email(
        val email: String? = null,
        val isPrimary: Boolean? = null,
        val isConfirmed: Boolean? = null
    )

    /**
     * Embedded with the contact_ prefix, so phone_number becomes contact_phone_number. Likewise
     * the privacy_ prefix keeps the email column of Privacy from clashing with User's email.
     */
    data class Contact(
        @ColumnInfo(name = "phone_number") val phoneNumber: String? = null,
        @ColumnInfo(name = "facebook") val facebook: String? = null,
        @ColumnInfo(name = "linked_in") val linkedIn: String? = null
    )

    /**
     * Which contact details other users may see.
     */
    data class Privacy(
        @ColumnInfo(name = "email") val email: Boolean? = null,
        @ColumnInfo(name = "phone_number") val phoneNumber: Boolean? = null,
        @ColumnInfo(name = "linked_in") val linkedIn: Boolean? = null,
        @ColumnInfo(name = "facebook") val facebook: Boolean? = null
    )

    /**
     * Account settings sent to the server; only the fields that are set are changed.
     */
    data class Settings(
        val fontSize: Int? = null,
        val isTraceLocationEnabled: Boolean? = null
    )
}
