package bottomsheet

import com.linecorp.linemanth.android.coreui.v3.component.dialog.ElmeDexBottomSheet

/** Collects the header of an [ElmeDexBottomSheet.UiState]: buttons mode, title and close icon. */
class UiStateBuilder {
    var mode = ElmeDexBottomSheet.UiMode.NONE
    var isShowCloseIcon = true
    var headerTitle: String? = null
    var closeIcon: Int? = null
    val headerSubtitle: String? = null

    fun headerTitle(title: String) = apply { headerTitle = title }

    fun closeIcon(icon: Int) = apply { closeIcon = icon }
}
