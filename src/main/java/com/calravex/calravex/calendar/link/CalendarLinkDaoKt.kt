/*
 * Merges a new calendar link into a stored one field by field, keeping the stored value wherever
 * the new link's value is null.
 */
@file:JvmName("CalendarLinkDaoKt")

package com.calravex.calravex.calendar.link

import com.calravex.calravex.calendar.link.model.db.CalendarLink

fun CalendarLink.updateLink(newLink: CalendarLink) {
    this.isOwner = newLink.isOwner ?: this.isOwner
    this.isPersonal = newLink.isPersonal ?: this.isPersonal
    this.lastActionType = newLink.lastActionType ?: this.lastActionType
    this.actionDate = newLink.actionDate ?: this.actionDate
    this.permissions = newLink.permissions ?: this.permissions
}
