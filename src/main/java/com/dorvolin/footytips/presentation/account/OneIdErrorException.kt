/*
 * Exception that wraps a OneIDError and reuses its message as its own.
 */
package com.dorvolin.footytips.presentation.account

import com.disney.id.android.OneIDError

class OneIdErrorException(val error: OneIDError) : Exception(error.message)
