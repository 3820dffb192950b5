package com.calravex.calravex.calendar

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.calendar.CalendarTesting.await
import com.calravex.calravex.calendar.CalendarTesting.signIn
import com.calravex.calravex.calendar.CalendarTesting.unique
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.calendar.invite.ui.ErrorTypes
import com.calravex.calravex.calendar.invite.ui.InvitePeopleContract
import com.calravex.calravex.calendar.invite.ui.model.InvitePeopleViewModel
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.ui.ErrorStatus
import com.calravex.calravex.calendar.people.ui.PeopleContract
import com.calravex.calravex.calendar.people.ui.model.MemberItemViewModel
import com.calravex.calravex.calendar.people.ui.model.PeopleViewModel
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.ui.TaskResult
import com.calravex.calravex.start.Host
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The People screen's jobs (PeopleViewModel with its member rows) and the invite screen's
 * (InvitePeopleViewModel), for the owner of a calendar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleTest {

    private val server = Host.server
    private val host = Host()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private class PeopleScreen : PeopleContract.View {
        var members: LiveData<PagedList<Member>>? = null
        val errors = mutableListOf<ErrorStatus>()
        var completed: Pair<Any?, Any?>? = null
        override fun showError(status: ErrorStatus) { errors += status }
        override fun showMembers(pagedList: LiveData<PagedList<Member>>, networkState: LiveData<NetworkState>) { members = pagedList }
        override fun onInviteClick() {}
        override fun setActionCount(count: Int) {}
        override fun onActionCompleted(actionResult: Pair<Any?, Any?>) { completed = actionResult }
    }

    /** My calendar (stored as the app stores it) with one member, and the People screen open on it. */
    private fun peopleOf(memberName: String): Triple<String, String, Pair<PeopleViewModel, PeopleScreen>> {
        val me = signIn("Paula Owner")
        val calendarId = server.addCalendar(me, unique("Team "), "private")
        val member = server.addUser("${unique("member")}@example.org", "secret1", memberName)
        server.addMember(calendarId, member, false, false, false)
        runBlocking(Dispatchers.IO) { calendarRepository.fetchMyCalendars() } // as the route prerequisite runs it

        val screen = PeopleScreen()
        val model = PeopleViewModel().apply { initialise(calendarId); bindView(screen); refresh() }
        return Triple(calendarId, member, model to screen)
    }

    private fun row(screen: PeopleScreen, userId: String): MemberItemViewModel {
        val member = host.await(screen.members!!) { list -> list.snapshot().any { it.userId == userId } }
            .snapshot().single { it.userId == userId }
        return MemberItemViewModel(app).apply { initialise(member, false) }
    }

    @Test
    fun aMemberMayAddEventsOnceTheOwnerAllowsIt() {
        val (calendarId, member, people) = peopleOf("Max Member")
        val row = row(people.second, member)

        val result = runBlocking { row.toggleAdd() }

        assertEquals(result.message, TaskResult.Success, result)
        assertTrue(row.canAddPermission.get())
        assertTrue(server.link(calendarId, member).getAsJsonObject("permissions").get("canAdd").asBoolean)
    }

    @Test
    fun aRemovedMemberLeavesTheCalendar() {
        val (calendarId, member, people) = peopleOf("Rex Removed")
        val (model, screen) = people
        model.addToRemoveIdsList(row(screen, member).provideVolatileMember())

        model.removeCalendarMembers()

        host.runUntil(20_000) { screen.completed }
        assertEquals(emptyList<ErrorStatus>(), screen.errors)
        assertEquals("delete", server.link(calendarId, member).get("lastActionType").asString)
        host.await(screen.members!!) { list -> list.snapshot().none { it.userId == member } }
    }

    @Test
    fun aUserFoundBySearchIsInvited() {
        val (calendarId, _, _) = peopleOf("Mia Member")
        val invitee = server.addUser("${unique("zed")}@example.org", "secret1", unique("Zed Quill"))

        var closed: Int? = null
        val errors = mutableListOf<ErrorTypes>()
        val model = InvitePeopleViewModel(app)
        model.initialize(object : InvitePeopleContract.View {
            override fun showSelectedUsers(selectedUsers: LiveData<List<Contact>>) {}
            override fun showResults(resultLiveData: LiveData<List<Any>>) {}
            override fun close(count: Int) { closed = count }
            override fun showError(errorTypes: ErrorTypes) { errors += errorTypes }
        }, calendarId)
        host.runUntil(10_000) { model.getCalendarName().get() }

        model.searchUsers(server.user(invitee).get("name").asString)
        val found = host.runUntil(20_000) {
            model.resultLiveData.value?.filterIsInstance<Contact>()?.firstOrNull { it.id == invitee }
        }
        model.addToInviteList(found)
        host.runUntil(10_000) { model.getInvitingCount().get()?.takeIf { it == 1 } }
        model.inviteSelected()

        assertEquals(1, host.runUntil(20_000) { closed })
        assertEquals(emptyList<ErrorTypes>(), errors)
        assertTrue(server.notifications(invitee).any { it.get("notificationType")?.asString == "share calendar" })
    }
}
