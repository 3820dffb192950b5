/*
 * Holds one contact's name and photo as observable fields, so a bound layout shows whichever
 * contact was last passed to bind.
 */
package com.calravex.calravex.calendar.invite.ui.model

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.calravex.calravex.calendar.invite.data.entity.Contact

class ContactViewModel (app: Application) : AndroidViewModel(app) {

    val userName = ObservableField<String>()
    val userImage = ObservableField<Any>()

    fun bind(contact: Contact) {
        userImage.set(contact.photo)
        userName.set(contact.name)
    }
}
