// Stand-in for com.disney.id.android.Config (the OneID sign-in SDK, which no registry serves):
// the settings OneID.initialize is given.
package com.disney.id.android

data class Config(
    val environment: OneID.Environment,
    val clientId: String,
    val locale: String,
    val logLevel: OneID.LogLevel
)
