/*
 * Declares a Realm library module that covers all model classes compiled with it.
 */
package com.elmedex.linemanshared.data.model.realms

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class RealmLibraryModule
