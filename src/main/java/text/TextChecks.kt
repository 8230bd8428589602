package text

/** Whether [text] holds anything but blanks. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
