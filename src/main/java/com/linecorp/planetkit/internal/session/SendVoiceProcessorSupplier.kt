/*
 * Builds a new SendVoiceProcessor from the call's native instance pointer when invoked;
 * InternalSession runs it once as a lazy initializer.
 */
package com.linecorp.planetkit.internal.session

import com.linecorp.planetkit.audio.SendVoiceProcessor
import com.linecorp.planetkit.internal.session.call.InternalCall

internal class SendVoiceProcessorSupplier internal constructor(private val call: InternalCall) : () -> SendVoiceProcessor {
    override fun invoke(): SendVoiceProcessor {
        return SendVoiceProcessor(call.getNativeInstance().pointer)
    }
}
