/*
 * Test screen whose onCreate, after the base setup, hands itself and
 * ConsumerMapTestComposables.content to g_2.a.
 */
package com.linecorp.linemanth.android.functional.mobility.compose

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import consumermap.ConsumerMapTestComposables
import e.g_2

class ConsumerMapTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        g_2.a(this, ConsumerMapTestComposables.content)
    }
}
