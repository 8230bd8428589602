package com.elmedex.linemanshared.common.view.linemandls

/** Where a badge sits on the view it decorates. */
enum class ElmedexBadgePosition { START, END }
