/*
 * Declares the two sides of the calendar members screen: a Model that exposes observable fields
 * for data binding plus operations on a calendar's members, and a View that it drives.
 * Model.bindView hands the model a View, and results come back through it as ErrorStatus values,
 * LiveData-backed paged Member lists with their NetworkState, action counts and action results.
 */
package com.calravex.calravex.calendar.people.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.usecases.model.VolatileMember
import com.calravex.calravex.common.data.paging.helper.NetworkState

class PeopleContract {
    interface Model {

        var calendarName: ObservableField<String>

        val isInviteEnabled: ObservableField<Boolean>

        var followersCount: ObservableField<String>

        val isLoading: ObservableField<Boolean>

        fun isRemovalEnabled(): Boolean

        fun isChangeOwnerEnabled(): Boolean

        fun bindView(view: View)

        fun initialise(calendarId: String)

        fun setupPageList(filter: String? = null)

        fun removeCalendarMembers()

        fun changeCalendarOwner()

        fun addToRemoveIdsList(member: VolatileMember)

        fun deleteFromRemoveIdsList(member: VolatileMember)

        fun clearRemoveIdsList()

        fun refresh()

    }

    interface View {
        fun showError(status: ErrorStatus)

        fun showMembers(
            pagedList: LiveData<PagedList<Member>>,
            networkState: LiveData<NetworkState>
        )

        fun onInviteClick()

        fun setActionCount(count: Int)

        /**
         * Both halves of the pair are nullable and untyped, so an implementer must check their
         * types before using them.
         */
        fun onActionCompleted(actionResult: Pair<Any?, Any?>)
    }


}
