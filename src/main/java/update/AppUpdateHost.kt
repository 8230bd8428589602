package update

/** A screen that can send the user to update the app. */
interface AppUpdateHost
