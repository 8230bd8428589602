package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.content.ComponentCallbacks
import com.google.gson.f_2
import org.b.a.b.a.a_2

class GsonServiceProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: org.b.c.i.a_2?, private val parameters: (() -> Any?)?) :
        () -> f_2 {
    override fun invoke(): f_2 {
        // The lookup runs on each call; qualifier and parameters are forwarded exactly as given.
        return a_2.a(componentCallbacks).a().a().b(f_2::class, qualifier, parameters)
    }
}
