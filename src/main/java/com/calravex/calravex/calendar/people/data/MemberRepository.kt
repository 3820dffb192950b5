package com.calravex.calravex.calendar.people.data

import androidx.paging.DataSource
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.calendar.people.data.model.ChangeOwnerApiModel
import com.calravex.calravex.calendar.people.data.model.InviteUsersApiModel
import com.calravex.calravex.common.dependencies.memberApi
import com.calravex.calravex.user.model.api.Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * The members of calendars: fetched from the server and kept in the members table.
 */
class MemberRepository(app: BaseApp) {

    private val database = app.database
    private val memberDao: MemberDao = database.memberDao()

    /**
     * The stored members of the calendar whose name contains the filter (all for none).
     */
    fun getMembersDataSource(calendarId: String, filter: String?): DataSource.Factory<Int, Member> =
        memberDao.getMembers(calendarId, "%${filter.orEmpty()}%")

    /**
     * Fetches every page of the calendar's members matching the filter. Without a filter the
     * stored members are replaced, so members removed elsewhere go too.
     */
    suspend fun refreshMembers(calendarId: String, filter: String?) = withContext(Dispatchers.IO) {
        val members = mutableListOf<Member>()
        do {
            val response = memberApi.getMembers(calendarId, members.size, PAGE_SIZE, filter?.ifEmpty { null })
            if (!response.isSuccessful) throw HttpException(response)
            val page = response.body().orEmpty()
            members += page
        } while (page.size == PAGE_SIZE)
        database.runInTransaction {
            if (filter.isNullOrEmpty()) memberDao.deleteForCalendar(calendarId)
            memberDao.insert(members)
        }
    }

    suspend fun removeMembers(calendarId: String, memberIds: List<String>) = withContext(Dispatchers.IO) {
        val response = memberApi.removeMembers(calendarId, memberIds)
        if (!response.isSuccessful) throw HttpException(response)
        memberDao.delete(memberIds)
    }

    suspend fun changeOwner(calendarId: String, memberId: String) = withContext(Dispatchers.IO) {
        val response = memberApi.changeOwner(calendarId, ChangeOwnerApiModel(memberId))
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * HTTP 429 (hourly share limit) and 403 (no permission) reach the caller as HttpException.
     */
    suspend fun inviteUsers(calendarId: String, userIds: List<String>) = withContext(Dispatchers.IO) {
        val response = memberApi.inviteUsers(calendarId, InviteUsersApiModel(userIds))
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * The server's member when it answers, else the stored one; null when neither knows it.
     */
    suspend fun getMember(calendarId: String, userId: String): Member? = withContext(Dispatchers.IO) {
        val response = try {
            memberApi.getMember(calendarId, userId)
        } catch (e: IOException) {
            null
        }
        response?.body()?.let { memberDao.insert(listOf(it)) }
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

    companion object {
        private const val PAGE_SIZE = 50
    }
}
