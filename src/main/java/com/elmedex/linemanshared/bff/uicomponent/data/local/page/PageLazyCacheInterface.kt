/*
 * Holds one nullable page string that implementers can read and replace.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.local.page

interface PageLazyCacheInterface {
    var lazyPage: String?
}
