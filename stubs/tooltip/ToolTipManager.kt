// Stand-in for the tooltips library's ToolTipManager (not served): the toolbars only hold one.
package tooltip

class ToolTipManager
