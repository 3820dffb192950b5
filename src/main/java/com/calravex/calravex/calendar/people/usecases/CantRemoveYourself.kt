/*
 * Runtime failure whose message forbids removing yourself from a calendar.
 */
package com.calravex.calravex.calendar.people.usecases

class CantRemoveYourself : RuntimeException("You can't remove yourself from a calendar!")
