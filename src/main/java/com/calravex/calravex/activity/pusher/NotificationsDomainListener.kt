/*
 * Abstract listener base that reports "notification" as its domain name; subclasses supply the
 * remaining handling.
 */
package com.calravex.calravex.activity.pusher

import com.calravex.calravex.common.pusher.bind.PusherDomainListener

abstract class NotificationsDomainListener :
        PusherDomainListener() {

    override fun getDomainName(): String =
        "notification"

}
