package com.calravex.calravex.main.usecases

import com.calravex.calravex.common.usecases.UseCase

import kotlin.Pair

/**
 * Input pair is (calendarId, eventId), both optional; the result may be null.
 */
interface IGetCorrectCalendarIdUseCase : UseCase<Pair<String?, String?>, String?>
