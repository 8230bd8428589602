/*
 * Base for data sessions whose callbacks are invoked from native code. Subclasses implement
 * activation, the queue-length notice and received-data handling. streamId is fixed at
 * construction and cannot be overridden.
 */
package com.linecorp.planetkit.internal.session.data

import androidx.annotation.Keep
import com.linecorp.planetkit.session.data.DataSessionBase
import java.nio.ByteBuffer

internal abstract class InternalDataSession(callerClassType: Int, streamId: Int) : DataSessionBase {
  init { checkNotNull(callerClassType) { "callerClassType" } }

  final override val streamId = streamId

  // Called from native code.
  @Keep
  abstract fun onActivated(sessionAddress: Long): Boolean

  @Keep
  abstract fun nOnTooLongQueuedException(tooLongQueued: Boolean)

  @Keep
  abstract fun onDataReceived(buffer: ByteBuffer, length: Int, timestamp: Long, receivedLength: Long, label: String, sender: String)
}
