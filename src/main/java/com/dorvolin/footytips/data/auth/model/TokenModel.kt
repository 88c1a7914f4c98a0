/*
 * Data class that implements Token with mutable access token and bearer fields.
 */
package com.dorvolin.footytips.data.auth.model

import model.Token

data class TokenModel(override var accessToken: String, override var bearer: String) : Token
