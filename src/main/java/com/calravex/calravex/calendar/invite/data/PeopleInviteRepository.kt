/*
 * Keeps an in-memory list of the contacts given to saveContacts and returns that same list from
 * getRecentUsers, while searchUsers delegates to the shared user repository. Both suspend methods
 * switch to Dispatchers.IO. Saved contacts last only as long as this instance.
 */
package com.calravex.calravex.calendar.invite.data

import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.common.dependencies.getUserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PeopleInviteRepository : IPeopleInviteRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
    private val savedUsers: MutableList<Contact> = ArrayList()

    override fun saveContacts(contacts: Iterable<Contact>) {
        // Contacts are appended without a duplicate check, so saving the same contact twice lists
        // it twice.
        savedUsers.addAll(contacts)
    }

    override suspend fun searchUsers(query: String): List<Contact> = withContext(coroutineContext) {
        getUserRepository().searchUsers(query)
    }

    override suspend fun getRecentUsers(): List<Contact> = withContext(coroutineContext) {
        savedUsers
    }
}
