/*
 * Thrown by SaveCalendarUseCase when a public calendar has no cover photo or still has the
 * placeholder one.
 */
package com.calravex.calravex.calendar.edit.usecases

class PublicCoverPhotoIsMandatory :
    RuntimeException("Public calendar cannot be public!")
