/* Stand-in for Realm Java's io.realm.internal.Keep annotation (see io/realm/Realm.kt). */
package io.realm.internal

@Retention(AnnotationRetention.BINARY)
annotation class Keep
