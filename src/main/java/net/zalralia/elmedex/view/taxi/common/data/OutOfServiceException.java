package net.zalralia.elmedex.view.taxi.common.data;

/** A place the taxi service does not serve. */
public class OutOfServiceException extends Exception {
}
