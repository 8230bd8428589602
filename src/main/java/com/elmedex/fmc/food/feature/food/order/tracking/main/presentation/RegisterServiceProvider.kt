package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.content.ComponentCallbacks
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogComposition
import org.b.a.b.a.a_2

class RegisterServiceProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: org.b.c.i.a_2?, private val parameters: (() -> Any?)?) :
        () -> RlpErrorDialogComposition {
    override fun invoke(): RlpErrorDialogComposition {
        // The lookup runs on each invoke, not at construction, so componentCallbacks must still be
        // usable when this is called.
        return a_2.a(componentCallbacks).a().a().b(RlpErrorDialogComposition::class, qualifier, parameters)
    }
}
