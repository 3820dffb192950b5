/*
 * Defines the two sides of the invite screen. The view receives LiveData streams of selected
 * contacts and search results, a final invite count and error kinds. The model exposes observable
 * fields for data binding and accepts user actions. The activity calls initialize in onCreate,
 * before any user action can reach the model.
 */
package com.calravex.calravex.calendar.invite.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData

import com.calravex.calravex.calendar.invite.data.entity.Contact

/**
 * This class defines the contract between view and model
 * */

class InvitePeopleContract {

    interface View {

        fun showSelectedUsers(selectedUsers: LiveData<List<Contact>>)

        /**
         * Results are typed as Any, so items that are not Contact can appear; the adapter binds
         * only Contact items.
         */
        fun showResults(resultLiveData: LiveData<List<Any>>)

        /**
         * The count is returned to the caller only when it is greater than zero.
         */
        fun close(count: Int)

        fun showError(errorTypes: ErrorTypes)
    }

    interface Model {

        fun getHasInviting(): ObservableField<Boolean>

        fun isLoading(): ObservableField<Boolean>

        fun getInvitingCount(): ObservableField<Int>

        fun getUserCount(): ObservableField<String>

        fun getCalendarName(): ObservableField<String>

        fun initialize(view: View, calendarId: String)

        fun addToInviteList(contact: Contact)

        fun removeFromInviteList(id: String)

        fun searchUsers(searchQuery: String)

        fun onCleared()

        fun inviteSelected()
    }
}
