/*
 * Pairs a numeric id with a document string and upload screen ids, which default to empty.
 */
package com.syleno.enduser.data.service

data class DocumentForUpload(
    val id: Int,
    val document: String,
    val uploadScreens: List<Int> = emptyList()
)
