/*
 * An unchecked exception that ResetPasswordUseCase throws when the email is null or blank.
 */
package com.calravex.calravex.user

class EmailIsMandatory : RuntimeException("Missing email input")
