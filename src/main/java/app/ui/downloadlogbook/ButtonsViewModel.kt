package app.ui.downloadlogbook

/**
 * The listener of a two-button layout (TwoButtonsBinding.viewModel): the logbook start page,
 * whose buttons LogBookBinding routes (1 get started, 2 download the logbook).
 */
interface ButtonsViewModel
