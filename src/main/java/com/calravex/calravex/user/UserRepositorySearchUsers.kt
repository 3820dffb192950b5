package com.calravex.calravex.user

import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.common.dependencies.getUserApi

suspend fun searchUsers(query: String): List<Contact> {
    // Suspends until the search result arrives and rethrows any failure to the caller.
    return getUserApi().userSearch(query).await()
}
