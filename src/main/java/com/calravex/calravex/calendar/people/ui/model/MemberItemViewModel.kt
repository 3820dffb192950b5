/*
 * Backs one row of a calendar's member list. initialise copies a Member into observable fields for
 * the layout, mirrors its permissions into four permission flags plus isOwner, and builds a role
 * label. Each toggle method derives a new MemberPermissions from the current flags, keeping the
 * links between permissions, and hands it to changePermissions. That method updates the flags at
 * once, calls the use case, and restores the member's stored permissions if the call throws. init
 * loads the account's own member on the main dispatcher, and onCleared cancels that work.
 */
package com.calravex.calravex.calendar.people.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.calravex.calravex.R
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions
import com.calravex.calravex.calendar.people.usecases.ChangeMemberPermissionsParam
import com.calravex.calravex.calendar.people.usecases.ChangeMemberPermissionsUseCase
import com.calravex.calravex.calendar.people.usecases.EditPermissionNotFound
import com.calravex.calravex.calendar.people.usecases.GetMemberUseCase
import com.calravex.calravex.calendar.people.usecases.model.VolatileMember
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.dependencies.memberRepository
import com.calravex.calravex.common.ui.TaskResult
import com.calravex.calravex.common.utils.StrictObservableField
import com.calravex.calravex.common.utils.extensions.negate
import com.calravex.calravex.common.utils.extensions.plusAssign
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class MemberItemViewModel (application: Application) : AndroidViewModel (application) {

   /**
    * Last Member passed to initialise. While it is null, every toggle returns an ignore result and
    * onItemClick does nothing.
    */
   private var member: Member? = null
   private var currentUser: Member? = null

   /**
    * Parent job of uiScope, so cancelling it in onCleared also cancels the init coroutine if it is
    * still running.
    */
   private val viewModelJob = Job()
   private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

   private val changeMemberPermissionsUseCase : ChangeMemberPermissionsUseCase =
         ChangeMemberPermissionsUseCase(memberRepository)

   private val memberUseCase : GetMemberUseCase =
         GetMemberUseCase(memberRepository)

   var memberId = ObservableField<String>()
   var userId = ObservableField<String>()
   var name = ObservableField<String>()
   var calendarId = ObservableField<String>()
   var email = ObservableField<String>()
   var imageLink = ObservableField<String>()
   var isInvitationConfirmed = StrictObservableField(false)

   /**
    * The four permission flags are what the toggles read, so a new permission set is computed from
    * what the row shows rather than from member.permissions.
    */
   var canViewPermission = StrictObservableField(false)
   var canAddPermission = StrictObservableField(false)
   var canSharePermission = StrictObservableField(false)
   var canEditPermission = StrictObservableField(false)

   /**
    * Flipped by onItemClick only when the row is not in action mode.
    */
   var arePermissionsVisible = StrictObservableField(false)
   var isSelected = StrictObservableField(false)

   var isInActionMode = StrictObservableField(false)

   var isOwner = ObservableField(false)
   var role = ObservableField<String>()



   init {
      // The launched block reads calendarId.get()!!, so calendarId must already hold a value when
      // it runs. Otherwise the exception goes to handleException, currentUser stays null, and
      // changePermissions falls back to the session's account user id.
      uiScope.launch {
         try {
            val context = getApplication<BaseApp>()
            val accountUserId = SessionManager.getInstance(context).getAccountUserId() ?: ""
            currentUser = memberUseCase.execute(
                  Pair(calendarId.get()!!, accountUserId))
         } catch (e: Exception) {
            handleException(e)
         }
      }
   }


   fun initialise (
      member: Member,
      isInActionMode: Boolean
   ) {

      // Mode and selection are reset before the equality check, so a row bound again to the same
      // member still has its selection cleared.
      this.isInActionMode.set(isInActionMode)
      isSelected.set (false)

      if (this.member != null &&
         this.member == member) return

      memberId += member.memberId
      userId += member.userId
      name += member.name
      calendarId += member.calendarId
      email += member.email
      imageLink += member.imageLink
      isInvitationConfirmed += member.isConfirmed

      // When the member has no permissions, the permission flags and isOwner keep whatever values
      // they held before.
      member.permissions?.let {

         updateUiPermissions(it)
      }

      // Must run after updateUiPermissions, because getRoleText reads isOwner.
      role += getRoleText(member)

      this.member = member
   }


   /**
    * Uses the owner label when isOwner is set and the role name otherwise. For the signed-in user,
    * the "me" label is appended after " · ", or used alone when the text is blank. For example,
    * role name ADMIN for the current user gives "ADMIN · " followed by the me label. A null role
    * for anyone else becomes "".
    */
   private fun getRoleText (member: Member): String? {

      var roleAsString: String? =
         if (isOwner.get() == true) {
            getApplication<BaseApp>().getString(R.string.is_calendar_owner)
         } else {
            member.role?.name
         }

      val context = getApplication<BaseApp>()
      val currentUserId = SessionManager.getInstance(context).getAccountUserId() ?: ""

      if (
            roleAsString.isNullOrBlank() &&
            currentUserId == member.userId) {
         roleAsString = context.getString(R.string.me_label_as_member)
      } else if (currentUserId == member.userId) {
         roleAsString = "$roleAsString · ${context.getString(R.string.me_label_as_member)}"
      }
      else if (roleAsString == null){
         roleAsString = ""
      }

      return roleAsString
   }


   private fun updateUiPermissions(memberPermissions: MemberPermissions) {

      // A null permission counts as false.
      canViewPermission += memberPermissions.canView ?: false
      canAddPermission += memberPermissions.canAdd ?: false
      canSharePermission += memberPermissions.canShare ?: false
      canEditPermission += memberPermissions.canEdit ?: false
      isOwner += memberPermissions.isOwner ?: false
   }


   /**
    * Turning view off also clears share and edit, while turning it on leaves them as they are. For
    * example, view=true, share=true, edit=false becomes view=false, share=false, edit=false.
    */
   suspend fun toggleView (): TaskResult {

      val member = this.member ?: return TaskResult.ignore("Not Initialized")

      val currentPermissions = member.permissions
      if (currentPermissions != null) {

         val isViewEnabled = !canViewPermission.get()
         val isShareEnabled = isViewEnabled && canSharePermission.get()
         val isEditEnabled = isViewEnabled && canEditPermission.get()

         return changePermissions (
            member,
            currentPermissions.copy(
               canView = isViewEnabled,
               canShare = isShareEnabled,
               canEdit = isEditEnabled
            )
         )
      }
      // Reached when the member has no permissions object to copy.
      return TaskResult.ignore("Not Initialized")
   }


   /**
    * Turning add off also clears edit. Turning it on leaves edit unchanged.
    */
   suspend fun toggleAdd (): TaskResult {

      val member = this.member ?: return TaskResult.ignore("Not Initialized")

      val currentPermissions = member.permissions
      if (currentPermissions != null) {

         val isEnabled = !canAddPermission.get()
         val isEditEnabled = isEnabled && canEditPermission.get()

         return changePermissions (
            member,
            currentPermissions.copy(
               canAdd = isEnabled,
               canEdit = isEditEnabled
            )
         )
      }
      return TaskResult.ignore("Not Initialized")
   }


   /**
    * Turning share on forces view on. Turning it off leaves view as it is.
    */
   suspend fun toggleShare (): TaskResult {

      val member = this.member ?: return TaskResult.ignore("Not Initialized")

      val currentPermissions = member.permissions
      if (currentPermissions != null) {

         val isEnabled = !canSharePermission.get()
         val isViewEnabled = isEnabled || canViewPermission.get()

         return changePermissions (
            member,
            currentPermissions.copy(
               canShare = isEnabled,
               canView = isViewEnabled
            )
         )
      }
      return TaskResult.ignore("Not Initialized")
   }


   /**
    * Turning edit on forces both add and view on. Turning it off leaves them unchanged.
    */
   suspend fun toggleEdit (): TaskResult {

      val member = this.member ?: return TaskResult.ignore("Not Initialized")

      val currentPermissions = member.permissions
      if (currentPermissions != null) {

         val isEnabled = !canEditPermission.get()
         val isAddEnabled = isEnabled || canAddPermission.get()
         val isViewEnabled = isEnabled || canViewPermission.get()

         return changePermissions (
            member,
            currentPermissions.copy(
               canEdit = isEnabled,
               canAdd = isAddEnabled
                     ,
               canView = isViewEnabled
            )
         )
      }
      return TaskResult.ignore("Not Initialized")
   }


   suspend fun changePermissions(
      member: Member,
      permissions: MemberPermissions) : TaskResult {

      // Compares against the account's member loaded in init, or the session's account user id
      // when that load has not succeeded. A user can never change their own permissions here.
      val ownUserId = this.currentUser?.userId
            ?: SessionManager.getInstance(getApplication<BaseApp>()).getAccountUserId()
      // A change aimed at the signed-in user's own member fails with a message before any flag is
      // touched.
      if (ownUserId != null && ownUserId == member.userId) {

         val context = getApplication<BaseApp>()
         return TaskResult.fail(
            context.resources.getString(R.string.cant_change_your_permissions)
         )
      }

      return try {

         // The flags are updated before the remote call, so the switches change immediately.
         updateUiPermissions(permissions)

         // A null calendarId makes the cast throw, which lands in the catch and reverts the flags
         // like any other failure.
         changeMemberPermissionsUseCase.execute(
            ChangeMemberPermissionsParam(calendarId.get() as String, member, permissions))

         TaskResult.success()

      } catch (e: Exception) {

         // Reverts to the member's stored permissions. If those are null, the flags keep the
         // values just set.
         member.permissions?.let {
            updateUiPermissions(it)
         }
         handleException(e)
      }
   }


   /**
    * Logs the exception with Timber. EditPermissionNotFound and HTTP 403 map to the
    * not-enough-permissions message. Connection and unknown-host errors map to the network
    * message, and HTTP 429 maps to the sharing-limit message. Everything else becomes an ignore
    * result carrying the exception message.
    */
   private fun handleException(e: Exception): TaskResult {

      Timber.w(e, "Treated silently.")

      val context = getApplication<BaseApp>()
      return when (e) {
         is EditPermissionNotFound -> {
            TaskResult.fail(context.resources.getString(R.string.not_enough_permissions))
         }
         is ConnectException,
         is UnknownHostException -> {
            TaskResult.fail(context.resources.getString(R.string.action_needs_network_connection))
         }
         is HttpException -> {
            when (e.code()) {
               403 -> {
                  return TaskResult.fail(context.resources.getString(R.string.not_enough_permissions))
               }
               429 -> {
                  TaskResult.fail(context.resources.getString(R.string.limit_hour_share_reached))
               }
               else -> {
                  return TaskResult.ignore("Not handled! ${e.message}")
               }
            }
         }
         else -> {
            TaskResult.ignore("Not handled! ${e.message}")
         }
      }
   }


   /**
    * Members with any role, and owners, do not react to clicks. Other rows toggle selection in
    * action mode, and toggle permission visibility otherwise.
    */
   fun onItemClick () {

      member?.let {

         if (it.role != null)
            return

         if (it.permissions?.isOwner == true)
            return

         if (isInActionMode.get()) {
            isSelected.negate()
         }
         else {
            arePermissionsVisible.negate()
         }
      }
   }


   /**
    * Missing ids become "". isFull is read from the stored member permissions, not from the flags,
    * and is false when there is no member or no permissions.
    */
   fun provideVolatileMember () : VolatileMember {

      return VolatileMember(
         memberId.get() ?: "",
         userId.get() ?: "",
         member?.permissions?.isFull ?: false,
         isInvitationConfirmed.get()
      )
   }


   override fun onCleared () {

      viewModelJob.cancel()
   }
}
