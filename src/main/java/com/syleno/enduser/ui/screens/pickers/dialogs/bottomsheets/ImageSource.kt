package com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets

/** Where the picked image comes from: a new camera photo or the gallery (the image-source sheet's choice). */
enum class ImageSource {
    CAMERA,
    GALLERY
}
