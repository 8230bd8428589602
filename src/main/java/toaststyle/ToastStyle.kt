package toaststyle

/** How a toast enters and leaves. */
enum class AnimationMode { FADE, SLIDE }

/** Background of a toast. */
enum class BackgroundColor { WHITE, BLACK }

/** What a toast shows at its end. */
enum class Trailer { NONE, ACTION, CLOSE }
