package com.elmedex.linemandeeplink.command.mart

import android.content.Context
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand

/** Base of the mart's link commands. */
abstract class BaseMartDeepLinkCommand(context: Context) : BaseDeepLinkCommand()
