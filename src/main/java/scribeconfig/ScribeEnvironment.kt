package scribeconfig

/** The event collector a build sends to. */
enum class ScribeEnvironment { DEV, BETA, PROD }
