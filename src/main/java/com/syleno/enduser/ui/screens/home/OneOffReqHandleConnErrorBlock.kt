package com.syleno.enduser.ui.screens.home

// Error callback that deliberately does nothing.
internal object OneOffReqHandleConnErrorBlock : () -> Unit {
  /**
   * Being an object, one shared instance serves every caller.
   */
  override fun invoke(): Unit {
  }
}
