/*
 * Copies sixteen properties of a ForgotScreenState into a ForgotStateSink, one assignment each.
 * Each sink property takes the state's value at the moment of the call, so later changes to state
 * reach the sink only when the copier is invoked again.
 */
package app.forgot.state

class ForgotStateCopier(
    val state: ForgotScreenState
) : (ForgotStateSink) -> Unit {

    override fun invoke(sink: ForgotStateSink) {

        sink.name = state.name

        sink.phone = state.phone

        sink.code = state.code

        sink.token = state.token

        sink.attempts = state.attempts

        sink.otp = state.otp

        sink.resendCount = state.resendCount

        sink.expiry = state.expiry

        sink.status = state.status

        sink.error = state.error

        sink.message = state.message

        val stepLocal = state.step
        sink.step = stepLocal

        sink.timer = state.timer

        sink.loading = state.loading

        sink.showDialog = state.showDialog

        sink.flag = state.flag
    }
}
