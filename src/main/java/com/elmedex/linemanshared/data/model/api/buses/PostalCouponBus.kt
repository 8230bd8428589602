/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.elmedex.linemanshared.data.model.api.buses

class PostalCouponBus
