/*
 * Registers every Realm model class in the project into a single Realm schema module.
 */
package net.zalralia.elmedex.modules.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true)
class RealmAppModule
