package callsession

import android.content.Context
import calltype.CallType
import com.linecorp.linemanth.android.feature.voip.service.VoipForegroundService
import com.linecorp.planetkit.PlanetKit
import com.linecorp.planetkit.audio.PlanetKitAudioDescription
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.session.call.AcceptCallListener
import com.linecorp.planetkit.session.call.ConnectedParam
import com.linecorp.planetkit.session.call.DisconnectedParam
import com.linecorp.planetkit.session.call.PlanetKitCall
import com.linecorp.planetkit.session.call.PlanetKitCallStartMessage

/**
 * The app's one VoIP call with a rider or driver: it places or receives the PlanetKit call, keeps
 * who is on the other end, and moves VoipForegroundService from ringing to connected to cleared.
 */
class CallSession(private val context: Context) {

    /** The rider or driver on the other end of the call. */
    data class Contact(val name: String, val profileImageUrl: String?)

    private var driverContact: Contact? = null
    private var taxiActiveRide: Int? = null
    private var call: PlanetKitCall? = null
    private var callType: CallType? = null

    /** The service of the order the call is about (e.g. "transportation"). */
    var serviceType: String? = null
        private set

    /** Set while the call is ringing or connected; false once it is cleared. */
    var isActive = false
        private set

    fun getDriverContact(): Contact? = driverContact

    fun getTaxiActiveRide(): Int? = taxiActiveRide

    /** The user calls the rider/driver of an order. */
    fun makeCall(me: PlanetKitUser, peer: PlanetKitUser, contact: Contact, serviceType: String?, taxiActiveRide: Int?) {
        start(contact, serviceType, taxiActiveRide, CallType.OUTGOING)
        PlanetKit.initialize(context)
        call = PlanetKit.makeCall(me, peer, listener)
    }

    /** The rider/driver calls the user: the call rings until it is answered or ended. */
    fun receiveCall(me: PlanetKitUser, peer: PlanetKitUser, contact: Contact, serviceType: String?, taxiActiveRide: Int?) {
        start(contact, serviceType, taxiActiveRide, CallType.INCOMING)
        PlanetKit.initialize(context)
        call = PlanetKit.verifyCall(me, peer, listener)
    }

    fun acceptCall() {
        call?.acceptCall(listener, false)
    }

    /** Ends the call; a user code, when given, goes to the other side with it. */
    fun endCall(userCode: String?) {
        val current = call ?: return VoipForegroundService.clearCallNotification(context)
        if (userCode == null) current.endCall() else current.endCallWithNormalUserCode(userCode)
    }

    /** The call notification is gone and other screens of the app are still open. */
    fun onClearedWithOtherTasks() = reset()

    /** The call notification is gone and the call screen was the app's only task. */
    fun onClearedWithoutOtherTasks() = reset()

    private fun start(contact: Contact, serviceType: String?, taxiActiveRide: Int?, type: CallType) {
        driverContact = contact
        this.serviceType = serviceType
        this.taxiActiveRide = taxiActiveRide
        callType = type
        isActive = true
        VoipForegroundService.startRinging(context, type)
    }

    private fun reset() {
        call = null
        callType = null
        driverContact = null
        serviceType = null
        taxiActiveRide = null
        isActive = false
    }

    private val listener = object : AcceptCallListener {
        override fun onWaitConnected(call: PlanetKitCall) {}
        override fun onVerified(call: PlanetKitCall, startMessage: PlanetKitCallStartMessage, isVerified: Boolean) {
            if (!isVerified) call.reject()
        }
        override fun onConnected(planetKitCall: PlanetKitCall, param: ConnectedParam) {
            callType?.let { VoipForegroundService.startConnectSession(context, it) }
        }
        override fun onDisconnected(planetKitCall: PlanetKitCall, param: DisconnectedParam) {
            VoipForegroundService.clearCallNotification(context)
        }
        override fun onMyMuteRequestedByPeer(call: PlanetKitCall, isMute: Boolean) {}
        override fun onPeerMicMuted(call: PlanetKitCall) {}
        override fun onPeerMicUnMuted(call: PlanetKitCall) {}
        override fun onPeerScreenShareStarted(call: PlanetKitCall) {}
        override fun onPeerScreenShareStopped(call: PlanetKitCall, isByHold: Boolean, holdReason: Int) {}
        override fun onPeerOnHold(call: PlanetKitCall, reason: String) {}
        override fun onPeerUnHold(call: PlanetKitCall) {}
        override fun onMyScreenShareStoppedByHold(call: PlanetKitCall) {}
        override fun onPreparationFinished(call: PlanetKitCall) {}
        override fun onPeerVideoResumed(call: PlanetKitCall) {}
        override fun onVideoEnabledByPeer(call: PlanetKitCall) {}
        override fun onPeerExclusivelySharedContentsUnset(call: PlanetKitCall) {}
        override fun onPeerSharedContentsUnset(call: PlanetKitCall) {}
        override fun onMyAudioDescriptionUpdated(call: PlanetKitCall, description: PlanetKitAudioDescription) {}
        override fun onPeerAudioDescriptionUpdated(call: PlanetKitCall, description: PlanetKitAudioDescription) {}
    }
}
