/*
 * Card brands, listed as three constants with no attached data.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

enum class BrandType {
    VISA,
    MASTER,
    JCB
}
