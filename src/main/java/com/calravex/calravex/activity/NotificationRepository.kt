package com.calravex.calravex.activity

const val PAGE_SIZE = 30
/**
 * The first load is twice a later page: 60 rows against 30.
 */
const val PAGE_SIZE_INITIAL = 60
const val HAS_UNREAD_NOTIFICATIONS_KEY = "hasUnreadNotifications"

const val STATUS_PENDING = "pending"
const val STATUS_ACCEPTED = "accepted"
/**
 * A declined item is stored as "rejected", not "declined".
 */
const val STATUS_DECLINED = "rejected"
