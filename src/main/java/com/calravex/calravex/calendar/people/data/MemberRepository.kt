package com.calravex.calravex.calendar.people.data

import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.memberApi
import com.calravex.calravex.user.model.api.Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The members of calendars: fetched from the server and kept in the members table.
 */
class MemberRepository(app: BaseApp) {

    private val memberDao: MemberDao = app.database.memberDao()

    /**
     * The server's member when it answers, else the stored one; null when neither knows it.
     */
    suspend fun getMember(calendarId: String, userId: String): Member? = withContext(Dispatchers.IO) {
        val response = memberApi.getMember(calendarId, userId)
        response.body()?.let { memberDao.insert(listOf(it)) }
        memberDao.getMember(calendarId, userId)
    }

    suspend fun updateMemberPermissions(calendarId: String, member: Member, permissions: MemberPermissions) = withContext(Dispatchers.IO) {
        val response = memberApi.updateMemberPermissions(
            calendarId,
            member.memberId,
            Permissions(permissions.canAdd, permissions.canEdit, permissions.canShare, permissions.canView)
        )
        if (!response.isSuccessful) throw HttpException(response)
        memberDao.insert(listOf(response.body() ?: member.copy(permissions = permissions)))
    }
}
