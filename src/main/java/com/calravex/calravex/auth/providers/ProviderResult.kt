/*
 * Provider tag plus its string credentials, such as token or email.
 */
package com.calravex.calravex.auth.providers

data class ProviderResult(val provider: String, val options: Map<String, String>)
