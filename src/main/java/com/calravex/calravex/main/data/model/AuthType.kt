/*
 * Closed, serializable base type whose subtypes here are singleton objects, one per authentication
 * mode.
 */
package com.calravex.calravex.main.data.model

import java.io.Serializable

sealed class AuthType : Serializable
