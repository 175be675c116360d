package decoration

/** The list divider (context, height in dp, colour) under the name the trip status list imports. */
typealias SpacingDividerDecoration = app.ui.sticky.SeparatorItemDecoration
