/* Stand-in for androidx.security:security-crypto's MasterKeys, which is not served here (and whose
 * Android Keystore does not exist off a device). Only the members the app calls. */
package androidx.security.crypto

object MasterKeys {
    @JvmField
    val AES256_GCM_SPEC: String = "AES256_GCM"

    @JvmStatic
    fun getOrCreate(keyGenParameterSpec: String): String = "_androidx_security_master_key_$keyGenParameterSpec"
}
