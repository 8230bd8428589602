/*
 * Declares TxResetPickupBus, an empty class without fields, methods or state.
 */
package net.zalralia.elmedex.view.taxi.common.bus

class TxResetPickupBus
