/*
 * Subclasses Gson's TypeToken so VisitRestaurantDetail's full type is available at runtime.
 */
package com.linecorp.linemanth.android.analytics.wongnai

import com.google.gson.reflect.TypeToken

class VisitRestaurantDetailTypeToken : TypeToken<VisitRestaurantDetail>()
