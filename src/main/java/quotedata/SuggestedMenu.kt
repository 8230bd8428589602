package quotedata

/** Menus suggested beside a food quote (no caller reads them yet). */
class SuggestedMenu
