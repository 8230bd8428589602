/*
 * Realm-stored restaurant category. The open class and open properties let Realm subclass it, and
 * the all-default parameters yield the no-argument constructor Realm needs.
 */
package com.elmedex.linemanshared.data.model.realms

import io.realm.RealmObject

open class RestaurantCategoryRealmModel(open var id: Int = 0,
                                        open var name: String? = null,
                                        open var imageUrl: String? = null,
                                        open var description: String? = null)
    : RealmObject()
