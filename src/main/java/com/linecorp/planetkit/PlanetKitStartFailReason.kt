/*
 * Maps the integer codes for a failed call start or join to named reasons. The first group uses
 * codes 0 to 12, and the KIT_ entries use codes from 3000 up. fromRepresentation turns a code back
 * into its entry.
 */
package com.linecorp.planetkit

import androidx.annotation.Keep

/**
 * A class for indicating the reason of fail on starting or joining call
 */
@Keep
enum class PlanetKitStartFailReason(internal val nRepresentation: Int) {
    NONE(0),

    INVALID_PARAM(1),

    ALREADY_EXIST(2),

    DECODE_CALL_PARAM(3),

    MEM_ERR(4),

    ID_CONFLICT(5),

    REUSE(6),

    INVALID_USER_ID(7),

    INVALID_SERVICE_ID(8),

    INVALID_API_KEY(9),

    INVALID_ROOM_ID(10),

    TOO_LONG_APP_SERVER_DATA(11),

    NOT_INITIALIZED(12),

    @Suppress("unused")
    KIT_NO_PERMISSION_RECORD_AUDIO(3000),

    KIT_CALL_INIT_DATA_INVALID_SIZE(3001),

    KIT_MY_USER_ID_BLANK(3002),

    @Suppress("unused")
    KIT_MY_SERVICE_ID_BLANK(3003),

    KIT_PEER_USER_ID_BLANK(3004),

    KIT_PEER_SERVICE_ID_BLANK(3005),

    KIT_INVALID_STATE_TO_MAKE_CALL(3006),

    KIT_CANNOT_CREATE_NEW_SESSION(3007),

    KIT_INVALID_STATE_TO_JOIN_CONFERENCE(3008),

    @Suppress("unused")
    KIT_ROOM_ID_BLANK(3009),

    @Suppress("unused")
    KIT_ROOM_SERVICE_ID_BLANK(3010),

    @Suppress("unused")
    KIT_NO_PERMISSION_READ_PHONE_STATE(3011),

    KIT_INTERNAL_UNKNOWN_EXCEPTION_AT_VERIFY_CALL(3994),


    /** Internal jni error  */
    KIT_INTERNAL_JNI_ENV(3995),

    KIT_INTERNAL_JNI_HANDLE_NULLPTR(3996),

    KIT_INTERNAL_JNI_OBJ_NULLPTR(3997),

    KIT_INTERNAL_JNI_CLASS_NULLPTR(3998),

    /**
     * Also the fallback of fromRepresentation, so a code of 3999 and an unknown code give the same
     * entry.
     */
    KIT_INTERNAL_UNDEFINED(3999);

    companion object {
        /**
         * get PlanetKitStartFailReason object matching value
         * @return PlanetKitStartFailReason
         */
        internal fun fromRepresentation(value: Int): PlanetKitStartFailReason {
            // Scans all entries in declaration order, and since every code is distinct at most one
            // matches. For example, 3005 gives KIT_PEER_SERVICE_ID_BLANK and 42 gives
            // KIT_INTERNAL_UNDEFINED.
            return PlanetKitStartFailReason.values().firstOrNull { it.nRepresentation == value } ?: KIT_INTERNAL_UNDEFINED
        }
    }
}
