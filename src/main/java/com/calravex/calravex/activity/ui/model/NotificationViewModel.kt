/*
 * Turns one Notification into observable fields for XML data binding. setupNotification must run
 * first, because getSpannedText, markAsRead, shouldOpenUserProfile and userId all read the
 * notification it stores. Read state starts from the notification and flips to true only after the
 * repository reports a successful mark-as-read.
 */
package com.calravex.calravex.activity.ui.model

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.calravex.calravex.activity.model.db.Notification
import com.calravex.calravex.common.data.resource.Status
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.utils.fromIsoToFormattedString
import com.calravex.calravex.common.utils.extensions.getSequenceIndexes

open class NotificationViewModel : ViewModel() {

    /***
     * Notification
     */
    var notification: Notification? = null
        private set

    /**
     * XML binding
     */
    var senderName = ObservableField<String>()
    var senderImageLink = ObservableField<String>()
    var details = ObservableField<SpannableStringBuilder>()
    var hourText = ObservableField<String>()
    var dateText = ObservableField<String>()
    var isRead = ObservableBoolean()

    /**
     * Secondary methods
     */
    open fun setupNotification(newNotification: Notification) {
        // Compared with != (equals), so binding an equal notification again skips all field
        // updates.
        if (notification != newNotification) {
            // With a null sender, senderName and senderImageLink keep their previous values.
            newNotification.sender?.let {
                senderImageLink.set(it.imageLink)
                senderName.set(it.name)
            }
            // A null actionDate sets both hourText and dateText to null, which clears any earlier
            // values.
            val textDate = newNotification.actionDate
            // 1 = hour format, 7 = date format
            val hour = textDate?.fromIsoToFormattedString(1)
            val date = textDate?.fromIsoToFormattedString(7)
            dateText.set(date)
            hourText.set(hour)
            // A null hasBeenRead is treated as unread.
            isRead.set(newNotification.hasBeenRead ?: false)
            // Stored last, so the next call compares against this notification.
            notification = newNotification
        }
    }

    /**
     * Builds the detail text with the calendar and event names in bold. If no notification is set,
     * or it returns null details, an empty builder is returned.
     */
    fun getSpannedText(rsvpQuestionStr: String): SpannableStringBuilder {
        val textDetails: String? = notification?.getTextDetails(rsvpQuestionStr)
        if (textDetails != null) {
            // Null names are dropped. If eventName is null, only calendarName is searched for and
            // bolded.
            val keyWords = listOfNotNull(notification?.calendarName, notification?.eventName)
            val indexes = textDetails.getSequenceIndexes(keyWords)
            val spanned = SpannableStringBuilder(textDetails)
            // Each (start, end) pair gets its own bold span. INCLUSIVE_INCLUSIVE also bolds text
            // that is later inserted at either edge of the span.
            indexes.forEach { (start: Int, end: Int) ->
                spanned.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            return spanned
        }

        return SpannableStringBuilder()
    }

    /**
     * Use case consumers
     */
    fun markAsRead(lifecycleOwner: LifecycleOwner) {
        // Does nothing when no notification is set. The observation is bound to lifecycleOwner, so
        // it stops when that owner is destroyed.
        this.notification?.let { notif ->
            notificationsRepository.markAsRead(notif.notificationId).observe(lifecycleOwner,
                Observer {
                    // Any status other than SUCCESS leaves isRead unchanged.
                    if (it?.status == Status.SUCCESS) {
                        this.isRead.set(true)
                    }
                }
            )
        }
    }

    /**
     * Returns true when no notification is set, because null differs from the string.
     */
    fun shouldOpenUserProfile(): Boolean = this.notification?.notificationType != "organization add"
    fun userId(): String? = this.notification?.initiator
}
