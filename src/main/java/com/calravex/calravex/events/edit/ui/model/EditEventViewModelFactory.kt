/*
 * Builds the edit-event view model in two steps. The framework's no-argument constructor creates
 * the instance, and then the eighteen collaborators held by this factory are handed over through
 * setDependencies. The dependencies are therefore absent while the view model's constructor and
 * initializers run. The same collaborator objects are shared by every instance this factory
 * creates.
 */
package com.calravex.calravex.events.edit.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calravex.calravex.common.IResources
import com.calravex.calravex.events.edit.usecases.CreateEventUseCase
import com.calravex.calravex.events.edit.usecases.DeleteEventUseCase
import com.calravex.calravex.events.edit.usecases.GetEditEventInfoUseCase
import com.calravex.calravex.events.edit.usecases.GetEventAdvancedDescriptionUseCase
import com.calravex.calravex.events.edit.usecases.GetEventDynamicColorUseCase
import com.calravex.calravex.events.edit.usecases.GetReminderUseCase
import com.calravex.calravex.events.edit.usecases.SaveEventUseCase
import com.calravex.calravex.events.edit.usecases.datetime.IGetEventBodyUseCase
import com.calravex.calravex.events.edit.usecases.datetime.IGetInitialDateTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.IGetInitialTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetEndDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetEndTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetEndTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetStartDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetStartTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.ISetStartTimezoneUseCase
import com.calravex.recurrence.RecurrenceFormat

/**
 * NewInstanceFactory creates instances only through a no-argument constructor, so the dependencies
 * are kept here and injected after construction.
 */
class EditEventViewModelFactory(
    private val resources: IResources,
    private val getEditEventInfoUseCase: GetEditEventInfoUseCase,
    private val getDynamicEventColor: GetEventDynamicColorUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveEventUseCase: SaveEventUseCase,
    private val createEventUseCase: CreateEventUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val setStartDateUseCase: ISetStartDateUseCase,
    private val setStartTimeUseCase: ISetStartTimeUseCase,
    private val setStartTimeZoneUseCase: ISetStartTimezoneUseCase,
    private val setEndDateUseCase: ISetEndDateUseCase,
    private val setEndTimeUseCase: ISetEndTimeUseCase,
    private val setEndTimezoneUseCase: ISetEndTimezoneUseCase,
    private val getInitialDateTimeUseCase: IGetInitialDateTimeUseCase,
    private val getInitialTimezoneUseCase: IGetInitialTimezoneUseCase,
    private val getEventBodyUseCase: IGetEventBodyUseCase,
    private val recurrenceFormatter: RecurrenceFormat,
    private val getEventAdvancedDescriptionUseCase: GetEventAdvancedDescriptionUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * A modelClass that is not EditEventViewModel or a subclass of it, or that lacks a public
     * no-argument constructor, ends in the RuntimeException below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // apply runs setDependencies on the new instance and still returns it typed as T. The
            // arguments are positional, so their order must match the parameter order of
            // setDependencies.
            return super.create(modelClass).apply {
                (this as EditEventViewModel).setDependencies(resources,
                    getEditEventInfoUseCase,
                    getDynamicEventColor,
                    getReminderUseCase,
                    saveEventUseCase,
                    createEventUseCase,
                    deleteEventUseCase,
                    setStartDateUseCase,
                    setStartTimeUseCase,
                    setStartTimeZoneUseCase,
                    setEndDateUseCase,
                    setEndTimeUseCase,
                    setEndTimezoneUseCase,
                    getInitialDateTimeUseCase,
                    getInitialTimezoneUseCase,
                    getEventBodyUseCase, recurrenceFormatter,
                    getEventAdvancedDescriptionUseCase
                )
            }
        } catch (e: Throwable) {
            // Every Throwable, including a failed cast, is printed here and then replaced by an
            // exception that names only the class. The printed trace is therefore where the cause
            // shows up.
            e.printStackTrace()
            throw RuntimeException("Cannot create instance of $modelClass")
        }
    }
}
