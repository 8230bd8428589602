package alignment

/** Horizontal alignment of a snackbar's content. */
enum class Alignment { LEFT, CENTER }
