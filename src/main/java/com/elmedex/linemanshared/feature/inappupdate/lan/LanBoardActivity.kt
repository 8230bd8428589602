/*
 * Shows a notice board built on NoticeBoardActivity, with a custom header holding a toolbar and a
 * progress bar. The header binding is created before the base onCreate runs. The override a adds
 * the header to the given parent layout. The override b returns a web view client that hides the
 * progress bar once a page finishes loading.
 */
package com.elmedex.linemanshared.feature.inappupdate.lan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.databinding.LanBoardHeaderBinding
import jp.naver.common.android.notice.board.NoticeBoardActivity

class LanBoardActivity : NoticeBoardActivity() {

    lateinit var binding: LanBoardHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The header binding has to exist before the base class adds it to its layout
        initBinding()
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    override fun a(parentLayout: LinearLayout) {
        parentLayout.addView(binding.root)
    }

    override fun b(): a_2 = NoticeWebViewClient()

    private fun initBinding() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the header takes its layout params only when a adds it to
        // the parent layout.
        binding = LanBoardHeaderBinding.bind(inflater.inflate(R.layout.lan_board_header, null))
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setTitle(LanBoardText.title)
            // The toolbar's navigation button acts the same as the system back action.
            setOnNavigationClickListener { onBackPressed() }
        }
    }

    inner class NoticeWebViewClient : a_2() {

        override fun onPageFinished(view: WebView, url: String) {
            // The shown code never makes the bar visible again, so it is hidden after the first
            // finished page.
            binding.pgbLanBoardHeader.visibility = View.GONE
            super.onPageFinished(view, url)
        }
    }
}
