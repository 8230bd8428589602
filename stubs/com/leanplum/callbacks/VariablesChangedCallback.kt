/* Stand-in for the Leanplum SDK's content-update callback (not served). */
package com.leanplum.callbacks

abstract class VariablesChangedCallback {
    abstract fun variablesChanged()
}
