package app.contacts

import app.data.ContactRepositoryImpl
import app.data.ContactRepository
import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel
import repository.resultOrThrow
import repository.rpcBody

/**
 * Loads the company's contacts (`contact_company_details_get`). The session cookie is added by
 * the HTTP client's header interceptor.
 */
suspend fun ContactRepository.fetchContactDetails(): ContactCompanyDetailsModel? {
    val binding = this as ContactRepositoryImpl
    return binding.api.getContactCompanyDetails(rpcBody(binding.preferences, "contact_company_details_get"), "")
        .resultOrThrow()
}
