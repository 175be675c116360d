/*
 * Names two kinds of update dialog: a forced one and a warning.
 */
package com.syleno.enduser.ui.screens.home.homeviewmodel_scopes

enum class UpdateDialog { FORCE, WARNING }
