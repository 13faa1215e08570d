// Stand-in for Twilio Video's TwilioException (the real one carries errors from Twilio's servers):
// an error code and a message.
package com.twilio.video

class TwilioException(val code: Int, message: String, val explanation: String? = null) : Exception(message) {
    companion object {
        const val ACCESS_TOKEN_INVALID_EXCEPTION = 20101
    }
}
