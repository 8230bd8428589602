/*
 * Error code strings that mark a user as banned or paused.
 */
package com.elmedex.linemanshared.data.model.api.constants;

public class BannedConstants {
    public static final String ERROR_BANNED = "ERR_USER_STATUS_BANNED";
    public static final String ERROR_PAUSED = "ERR_USER_STATUS_PAUSED";
}
