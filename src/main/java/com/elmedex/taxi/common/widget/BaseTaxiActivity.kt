package com.elmedex.taxi.common.widget

import androidx.appcompat.app.AppCompatActivity

/** Base of the taxi payment screens. */
open class BaseTaxiActivity : AppCompatActivity()
