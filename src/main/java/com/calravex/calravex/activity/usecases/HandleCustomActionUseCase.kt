/*
 * Runs the action a display property points at: a DELETE request type deletes the custom action at
 * that URL, and any other type fetches it.
 */
package com.calravex.calravex.activity.usecases

import com.calravex.calravex.activity.INotificationRepository
import com.calravex.calravex.activity.model.api.DisplayProperty

class HandleCustomActionUseCase(
    private val notificationRepo: INotificationRepository
) {
    suspend fun execute(displayProperty: DisplayProperty?) {
        // A null property or a null URL makes this a no-op.
        displayProperty?.url?.let { url ->
            if (displayProperty.requestType == "DELETE") {
                notificationRepo.deleteCustomAction(url)
            } else {
                notificationRepo.getCustomAction(url)
            }
        }
    }
}
