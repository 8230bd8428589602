package dialog

/** The food screens' error dialog is the app's message dialog. */
typealias ErrorDialog = MessageDialog
