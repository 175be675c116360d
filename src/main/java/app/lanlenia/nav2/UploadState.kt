package app.lanlenia.nav2

/**
 * The state of one document of the licence upload: SuccessState (nothing picked, or done),
 * FailureState (being read) or ResultState (read, with its base64 text and file extension).
 */
abstract class UploadState
