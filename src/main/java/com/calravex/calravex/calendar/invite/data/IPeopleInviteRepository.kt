/*
 * Contract for searching invitable users by query, fetching recent users, and storing contacts for
 * later retrieval.
 */
package com.calravex.calravex.calendar.invite.data

import com.calravex.calravex.calendar.invite.data.entity.Contact

interface IPeopleInviteRepository {
    suspend fun searchUsers(query: String): List<Contact>
    suspend fun getRecentUsers(): List<Contact>
    fun saveContacts(contacts: Iterable<Contact>)
}
