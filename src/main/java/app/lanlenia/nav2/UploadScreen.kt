package app.lanlenia.nav2

/**
 * The click source of the licence document upload screen: its binding calls back into the
 * fragment that implements this (pick a document, submit the upload).
 */
interface UploadScreen
