/*
 * Holds one signed-in account's name, type, auth token and user id.
 */
package com.calravex.calravex.auth

data class SessionAccount(
        val name: String,
        val type: String,
        val authToken: String,
        val userId: String)
