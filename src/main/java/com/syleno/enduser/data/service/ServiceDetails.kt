/*
 * Carries one service item for display: its id, type, raw and translated status, detail and extra
 * rows, and optional documents. Flags such as selected and showMoreInfo are var, so they can
 * change after creation.
 */
package com.syleno.enduser.data.service

data class ServiceDetails(
    val id: String,
    var selected: Boolean = false,
    var details: List<Breakdown>,
    var moreInfo: List<Breakdown>,
    var documentsForUpload: List<DocumentForUpload>? = null,
    var showMoreInfo: Boolean = false,
    var showId: Boolean = false,
    var uploadDocuments: Boolean = false,
    var status: String,
    var statusLabel: String,
    val type: String
) {
    /**
     * One display row, with an Int label and a String value; bold and vertical layout are both off
     * by default.
     */
    data class Breakdown(
        val label: Int,
        val isLabelBold: Boolean = false,
        val value: String,
        val useVertical: Boolean = false
    )
}
