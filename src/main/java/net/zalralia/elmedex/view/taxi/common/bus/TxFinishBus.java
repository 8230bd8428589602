/*
 * Declares an empty class with no fields or methods.
 */
package net.zalralia.elmedex.view.taxi.common.bus;

public class TxFinishBus {
}
