package menuheader

/** A menu group's header in the restaurant's menu list. */
class SectionHeaderUiModel(val sectionId: String?, val sectionName: String?)
