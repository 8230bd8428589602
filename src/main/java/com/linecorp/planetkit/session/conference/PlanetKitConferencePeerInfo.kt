/*
 * Wraps one native conference peer record. Identity (user and service ids, raw handle, subgroup
 * array) is captured at construction, while display name, mute, hold, data session support, media
 * and equipment type and SIP fields call into the native object on every read, so they can change
 * between reads. The native handle comes from the registered session factory, so one must exist
 * first. Equality and hashing use the raw handle plus both ids, not live native state.
 */
package com.linecorp.planetkit.session.conference

import androidx.annotation.Keep
import com.linecorp.planetkit.MediaType
import com.linecorp.planetkit.NativeHandle
import com.linecorp.planetkit.NativeInstanceHolder
import com.linecorp.planetkit.SessionFactory
import com.linecorp.planetkit.SessionFactoryHolder
import com.linecorp.planetkit.UserEquipmentType
import com.linecorp.planetkit.VideoPauseReason
import com.linecorp.planetkit.session.PlanetKitUser
import com.linecorp.planetkit.SdkApi

@SdkApi
@Keep
class PlanetKitConferencePeerInfo(
    private val nInstance: Long,
    userId: String,
    serviceId: String,
    nMediaType: Int,
    nSubgroups: Array<String>?
) : NativeInstanceHolder {
    companion object {
        @JvmStatic 
        external fun nCreate(nSession: Long): Long

        @JvmStatic 
        external fun nDestroy(instance: Long)
    }

    val userId: String = userId
    val serviceId: String = serviceId
    /**
     * Read from native on each access; the integer is matched against each enum value, and any
     * code with no match falls back to PLANET_MEDIA_TYPE_UNKNOWN. The constructor's nMediaType is
     * not consulted here.
     */
    val mediaType: MediaType
        get() {
            val nativeType = nGetMediaType(instance.pointer)
            return MediaType.values().firstOrNull { it.value == nativeType }
                ?: MediaType.PLANET_MEDIA_TYPE_UNKNOWN
        }
    /**
     * Returns UNKNOWN on every read, independent of native state.
     */
    @SdkApi
    val videoPauseReason: VideoPauseReason
        get() = VideoPauseReason.UNKNOWN
    /**
     * The four subgroup name fields start null, and only code in this module can assign them.
     */
    var audioSubgroupName: String? = null
        internal set
    var videoSubgroupName: String? = null
        internal set
    var audioTaggedSubgroupName: String? = null
        internal set
    var videoTaggedSubgroupName: String? = null
        internal set
    /**
     * Same lookup as mediaType; unmatched native codes map to NONE.
     */
    val userEquipmentType: UserEquipmentType
        get() {
            val nativeType = nGetUserEquipmentType(instance.pointer)
            return UserEquipmentType.values().firstOrNull { it.value == nativeType }
                ?: UserEquipmentType.NONE
        }

    @SdkApi
    var isVideoPaused: Boolean = false
        private set

    internal var nMediaType: Int = nMediaType
    internal var nSubgroups: Array<String>? = nSubgroups

    /**
     * Throws if no session factory is registered or it is not a SessionFactory. The handle is
     * built from the raw nInstance passed in.
     */
    private val instance: NativeHandle =
        (SessionFactoryHolder.instance.getSessionFactory()!! as SessionFactory).nativeFactory.create(
            PlanetKitConferencePeerInfo::class.java,
            nInstance
        )

    override val nativeInstance: NativeHandle
        get() = instance

    val user: PlanetKitUser = PlanetKitUser(userId, serviceId)

    val displayName: String
        get() = nGetDisplayName(instance.pointer)

    /**
     * Built anew on each read: duplicate names collapse, and a null array gives an empty set.
     */
    val subgroupNames: Set<String>
        get() = nSubgroups?.toSet() ?: emptySet()

    val isAudioMuted: Boolean
        get() = nIsAudioMuted(instance.pointer)

    val isDataSessionSupport: Boolean
        get() = nIsDataSessionSupport(instance.pointer)

    val holdReason: String
        get() = nGetHoldReason(instance.pointer)

    val sipDeviceInfo: String
        get() = nGetDeviceInfo(instance.pointer)

    val sipLocalIP: String
        get() = nGetPeerIp(instance.pointer)

    val isOnHold: Boolean
        get() = nIsOnHold(instance.pointer)

    /**
     * Distinct objects are equal when they share the raw handle and both ids; hashCode folds the
     * same three fields with multiplier 31, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean = this === other ||
        (other is PlanetKitConferencePeerInfo && nInstance == other.nInstance &&
            userId == other.userId && serviceId == other.serviceId)

    override fun hashCode(): Int {
        var result = nInstance.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + serviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanetKitConferencePeerInfo(nInstance=$nInstance, userId=$userId, serviceId=$serviceId, nMediaType=$nMediaType)"
    }

    private external fun nGetDisplayName(instance: Long): String 

    private external fun nIsAudioMuted(instance: Long): Boolean 

    private external fun nIsDataSessionSupport(instance: Long): Boolean 

    private external fun nGetMediaType(instance: Long): Int 

    private external fun nGetHoldReason(instance: Long): String 

    private external fun nGetDeviceInfo(instance: Long): String 

    private external fun nGetPeerIp(instance: Long): String 

    private external fun nIsOnHold(instance: Long): Boolean 

    private external fun nGetUserEquipmentType(instance: Long): Int 
}
