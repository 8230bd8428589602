/* Stand-in for Realm Java's @RealmModule annotation (see io/realm/Realm.kt). */
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmModule(val allClasses: Boolean = false, val library: Boolean = false)
