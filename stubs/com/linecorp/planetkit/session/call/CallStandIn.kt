// Stands in for the PlanetKit calls SDK's 1:1 call data classes (not served): call states,
// direction, what a connect or a disconnect reports, and the call init/start data.
package com.linecorp.planetkit.session.call

enum class CallState { IDLE, WAIT_ANSWER, VERIFIED, CONNECTED, DISCONNECTED }
enum class PlanetKitCallDirection { OUTGOING, INCOMING }
class ConnectedParam(val isInResponderPreparation: Boolean = false)
enum class DisconnectReason { LOCAL_USER_END, REMOTE_USER_END, DECLINE, REMOTE_DECLINE }
class DisconnectedParam(val reason: DisconnectReason)
class PlanetKitCallInitData(val data: ByteArray = ByteArray(0))
class PlanetKitCallStartMessage(val data: String = "")
fun interface NetworkListener { fun onNetworkUnavailable(seconds: Int) }
