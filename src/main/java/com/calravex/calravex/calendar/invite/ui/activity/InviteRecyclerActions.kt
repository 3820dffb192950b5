package com.calravex.calravex.calendar.invite.ui.activity

import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions

/**
 *
 * This class defines the actions for the invite Recycler items (i.e. invite users)
 *
 * */
abstract class InviteRecyclerActions : GenericRecyclerActions() {

    /**
     * This method adds an user to the invite list of users to be invited
     *
     * @param contact The user to be invited to the given calendar
     *
     * */
    abstract fun addToInviteList(contact: Contact)
}
