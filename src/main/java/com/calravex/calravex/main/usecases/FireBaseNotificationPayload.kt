/*
 * Holds a notification payload with one live stream model, which may be null.
 */
package com.calravex.calravex.main.usecases

import com.calravex.calravex.events.model.api.LiveStreamApiModel

data class FireBaseNotificationPayload(val livestreams: LiveStreamApiModel?) {

}
