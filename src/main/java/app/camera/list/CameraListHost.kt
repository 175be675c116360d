package app.camera.list

/** The click source of the camera list layout: its three player buttons toggle the sound. */
interface CameraListHost {
    fun toggleMute()
}
